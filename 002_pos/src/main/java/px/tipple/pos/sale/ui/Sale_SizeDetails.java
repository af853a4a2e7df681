/*
 * Shows the sales for one packing size over a given period. loadData fetches the sale vouchers of
 * that size in the period on a worker thread, then fills the table and the total. Pressing Enter
 * on a row opens the sale entry screen for that row's voucher master id.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.pos.vchitem.VchItem_SizeList;
import px.tipple.pos.entr.ui.Entr_Sale;
import px.tipple.pos.reports.item.Item_SizeDetail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sale_SizeDetails extends Item_SizeDetail {

	public Sale_SizeDetails(int size, long[] duration) {
		super(size, duration);
	}

	@Override
	public void setHeader() {
		// For example, a packing of 750 gives "SALES REPORT | 750 ML".
		setHeadlines("SALES REPORT | " + getPacking() + " ML");
	}

	@Override
	public void loadData() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				long[] period = getPeriod();
				list = new VchItem_SizeList().getSales(getPacking(), period);
				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				setItemList(list);
				setTableItem();
				setTotal();
			}
		};
		// Starts at once. This screen uses no delay field.
		task.execute();

	}

	@Override
	public void tableAction() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			// The id comes from the selected row when the key is pressed.
			long id = getSelectedMasterId();
			new WindowOpener(this).OpenDown(new Entr_Sale(id));
		});
	}

	@Override
	public void printReport() {

	}

	ArrayList<InvVoucher> list = new ArrayList<>();
}
