/*
 * Loads sale totals per category and size off the event thread, then shows them with their totals.
 * Enter opens the sold items of the selected category and size.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.stockio.StockIO_CatSummary;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.cats.CategorySummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

/**
 * Category summary filled with sale figures for the selected period.
 */
public class Sale_CategorySummary extends CategorySummary {

	@Override
	public void setHeadline() {
		getTitleLabel().setText("SALE | CATEGORY SUMMARY");
	}

	@Override
	public void loadData() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				long[] period = getPeriod();
				list = new StockIO_CatSummary().getSales(period[0], period[1]);
				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				setList(list);
				setTableItems();
				setTotals();
				delay = 0;
			}
		};
		// The first load starts after 500 ms; done() then sets delay to 0, so later reloads start
		// at once. The query runs on the executor's thread and done() on the event thread.
		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);
	}

	@Override
	public void setTableAction() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		// Enter opens the sold items of the selected row's category and size.
		tKey.onENTER(() -> {
			new WindowOpener(this).OpenDown(new Sale_CategorywiseItems(getSelectedCategory(), getSelectedSize()));
		});
	}

	/**
	 * Package-private and read by the worker; each load replaces list rather than adding to it.
	 */
	long delay = 500;
	ArrayList<InvVoucher> list = new ArrayList<>();

}
