/*
 * Shows the proforma item summary for a date range: a SwingWorker fetches the rows from
 * StockIO_ItemSummary, and its done() passes them to the base class, fills the table and
 * recomputes totals. The first load waits 200 ms before starting, and later loads start at once.
 * print() turns the current table into a Jasper report preview.
 */
package px.tipple.pos.prof.ui;

import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.item.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Prof_ItemSummary extends Item_Summary {

	public Prof_ItemSummary() {

	}

	@Override
	public void setTitleLabel() {
		getTitleLabel().setText("PROFORMA ITEM SUMMARY | BY DATE");
	}

	@Override
	public void loadByDate() {

		// SwingWorker is a Runnable, so the delayed executor calls its run(): doInBackground runs
		// on the executor's thread and done() is still delivered on the event thread.
		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				list = new StockIO_ItemSummary().getProformaSummary(getFirstMillis(), getLastMillis());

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

		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	@Override
	public void setTableKeys() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
		});
	}

	@Override
	public void print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("HEADLINE", "PROFORMA ITEM SUMMARY");
		hm.put("DATE_FROM", "" + getStartDate());
		hm.put("DATE_TO", "" + getEndDate());

		for (int col = 0; col < getTable().getColumnCount(); col++) {

			// Each column name becomes a report parameter holding its column index, e.g. the third
			// column maps to COLUMN_2; columns with the same name keep only the last index.
			hm.put(getTable().getColumnName(col), "COLUMN_" + col);

		}
		String fileName = "info/print/pos_purchase_item_summery.jasper";
		Print_JTable PT = new Print_JTable("PROFORMA ITEM SUMMARY", fileName, hm, getTable());
		new WindowOpener(getDesktopPane()).OpenDown(PT);
	}

	int delay = 200;
	ArrayList<InvVoucher> list = new ArrayList<>();

}
