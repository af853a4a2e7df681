/*
 * Purchase category summary: a background load fetches per-category purchase rows for the chosen
 * period and fills the table and totals, with a 500 ms wait before the first load only. Pressing
 * Enter on a row opens the items purchased in that category and size.
 */
package px.tipple.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.stockio.StockIO_CatSummary;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.cats.CategorySummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Purchase_CategorySummary extends CategorySummary {

	public Purchase_CategorySummary() {

	}

	@Override
	public void setHeadline() {
		getTitleLabel().setText("PURCHASE | CATEGORY SUMMARY");
	}

	@Override
	public void loadData() {

		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				long[] period = getPeriod();
				list = new StockIO_CatSummary().getPurchase(period[0], period[1]);

				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				setList(list);
				setTableItems();
				setTotals();
				delay = 0;

			};

		};

		// The delayed executor runs the worker's run() after the wait; done() sets delay to 0, so
		// only the first load is deferred.
		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	@Override
	public void setTableAction() {

		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {

			long catId = getSelectedCategory();
			int size = getSelectedSize();

			new WindowOpener(this).OpenDown(new Purchase_CategorywiseItems(catId, size));

		});

	}

	long delay = 500;
	ArrayList<InvVoucher> list = new ArrayList<>();

}
