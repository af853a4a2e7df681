/*
 * Builds the ML summary of sales. loadAll loads the sale vouchers for the period through
 * VchItem_SizeList, then fills the table and the total. Pressing Enter opens Sale_SizeDetails for
 * the selected size with the same period, so the detail screen covers the same dates.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.pos.vchitem.VchItem_SizeList;
import px.tipple.pos.reports.item.Item_SizeSummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sale_SizeSummary extends Item_SizeSummary {
	@Override
	public void loadAll() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				long[] period = getPeriod();
				// Unlike the detail screen, this passes no packing, only the from and to times.
				list = new VchItem_SizeList().getSales(period[0], period[1]);
				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				setItems(list);
				setTableItems();
				setTotal();
			}

		};
		task.execute();

	}

	@Override
	public void setHeadline() {
		this.setHeadlines("SALES REPORT | ML SUMMARY");
	}

	@Override
	public void print() {
		
	}

	@Override
	public void setActions() {
		// The parent's actions are kept, and the Enter binding is added on top of them.
		super.setActions();
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			int size = getSelectedSize();
			// The period is read when the key is pressed, so the detail screen uses the dates
			// shown at that moment.
			long[] duration = getPeriod();
			new WindowOpener(this).OpenDown(new Sale_SizeDetails(size, duration));
		});

	}

	ArrayList<InvVoucher> list = new ArrayList<>();

}
