/*
 * Purchased-item summary by date: a background load fetches purchase rows for the first-to-last
 * millis range, and done() fills the list, table and totals. The first load is delayed 200 ms.
 * print() builds the Jasper parameters from the dates, total quantity and column names and opens
 * the preview.
 */
package px.tipple.pos.purchase.ui;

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

public class Purchase_ItemSummary extends Item_Summary {

	public Purchase_ItemSummary() {

	}

	@Override
	public void setTitleLabel() {
		getTitleLabel().setText("PURCHASED ITEM SUMMARY | BY DATE");
	}

	@Override
	public void loadByDate() {

		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				// Runs on the delayed executor's thread; list is read back only in done(), which
				// SwingWorker runs on the event thread after this method returns.
				list = new StockIO_ItemSummary().getPurchaseSummary(getFirstMillis(), getLastMillis());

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
		hm.put("DATE_FROM", "" + getStartDate());
		hm.put("DATE_TO", "" + getEndDate());
		hm.put("T_QNTY", "" + getTotalQnty());

		for (int col = 0; col < getTable().getColumnCount(); col++) {

			// Maps each column heading to COLUMN_ plus its index, e.g. the first column to
			// COLUMN_0; a heading equal to DATE_FROM, DATE_TO or T_QNTY would replace that value.
			hm.put(getTable().getColumnName(col), "COLUMN_" + col);

		}
		String fileName = "info/print/pos_purchase_item_summery.jasper";
		Print_JTable PT = new Print_JTable("PURCHASE PARTYWISE REPORT", fileName, hm, getTable());
		new WindowOpener(getDesktopPane()).OpenDown(PT);

	}

	int delay = 200;
	ArrayList<InvVoucher> list = new ArrayList<>();


}
