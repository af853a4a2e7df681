/*
 * Builds the sold item summary by date. loadByDate fetches the sale summary between the first and
 * last millis on a worker that waits for the delay field, then fills the table and totals.
 * Pressing Enter opens the invoice list for the selected item. print opens a report preview of the
 * table with the headline "SOLD ITEMS".
 */
package px.tipple.pos.sale.ui;

import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.item.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sales_ItemSummary extends Item_Summary {

	@Override
	public void setTitleLabel() {
		this.getTitleLabel().setText("SOLD ITEM SUMMARY | BY DATE");
	}

	@Override
	public void loadByDate() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// The dates are read on the worker thread when it runs, not when loadByDate is
				// called.
				list = new StockIO_ItemSummary().getSaleSummary(getFirstMillis(), getLastMillis());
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
		// The first load waits 200 ms. done() then sets delay to 0.
		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);
	}

	@Override
	public void setTableKeys() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			// The item id comes from the selected row at the moment the key is pressed.
			long itemId = getSelectedItemId();
			new WindowOpener(this).OpenDown(new Sales_Item_InInvoice(itemId));

		});
	}

	@Override
	public void print() {
		Map<String, String> map = getPrintMaps();
		// This replaces any HEADLINE value already in the parameter map.
		map.put("HEADLINE", "SOLD ITEMS");
		// A relative path to the compiled report template used for the preview.
		String fileName = "info/print/pos_sale_item_summary.jasper";
		Print_JTable PT = new Print_JTable("REPORT", fileName, map, getTable());
		// The preview opens from the desktop pane, not from this frame.
		new WindowOpener(getDesktopPane()).OpenDown(PT);

	}

	/**
	 * An int here, widened to long for delayedExecutor. For example, 200 becomes 200 ms.
	 */
	int delay = 200;
	ArrayList<InvVoucher> list = new ArrayList<>();

}
