/*
 * Shows purchase totals grouped by packing size for the chosen period, loaded by a worker started
 * at once. Enter on a row opens Purchase_SizeDetails for that size and the current period.
 */
package px.tipple.pos.purchase.ui;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.pos.vchitem.VchItem_SizeList;
import px.tipple.pos.reports.item.Item_SizeSummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Purchase_SizeSummary extends Item_SizeSummary {

	ArrayList<InvVoucher> list = new ArrayList<>();

	public Purchase_SizeSummary() {

	}

	@Override
	public void loadAll() {

		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				long[] period = getPeriod();

				list = new VchItem_SizeList().getPurchase(period[0], period[1]);

				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);

				setItems(list);
				setTableItems();
				setTotal();
			};

		};

		task.execute();
	}

	@Override
	public void setHeadline() {
		setHeadlines("PURCHASE REPORT | ML SUMMARY");

	}

	@Override
	public void print() {

	}

	@Override
	public void setActions() {
		// Keeps the base class actions and then adds the Enter binding below.
		super.setActions();

		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {

			int size = getSelectedSize();
			// The period is read when Enter is pressed, so the detail window gets the range in
			// effect at that moment.
			long[] duration = getPeriod();

			new WindowOpener(this).OpenDown(new Purchase_SizeDetails(size, duration));

		});
	}
}
