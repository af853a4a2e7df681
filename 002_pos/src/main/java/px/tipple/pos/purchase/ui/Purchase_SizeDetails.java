/*
 * Shows purchase entries for one packing size over the period handed in by the caller. loadData
 * starts its worker at once on SwingWorker's own executor. Enter on a row opens Entr_P for that
 * row's master id.
 */
package px.tipple.pos.purchase.ui;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.pos.vchitem.VchItem_SizeList;
import px.tipple.pos.entr.ui.Entr_P;
import px.tipple.pos.reports.item.Item_SizeDetail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Purchase_SizeDetails extends Item_SizeDetail {

	public Purchase_SizeDetails(int size, long[] period) {
		super(size, period);

	}

	@Override
	public void setHeader() {
		// For a packing of 750 the headline reads PURCHASE REPORT | 750 ML.
		setHeadlines("PURCHASE REPORT | " + getPacking() + " ML");
	}

	@Override
	public void loadData() {

		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				long[] period = getPeriod();
				list = new VchItem_SizeList().getPurchase(getPacking(), period);

				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);

				setItemList(list);
				setTableItem();
				setTotal();
			};

		};

		task.execute();
	}

	@Override
	public void tableAction() {

		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {

			long id = getSelectedMasterId();
			new WindowOpener(this).OpenDown(new Entr_P(id));

		});
	}

	@Override
	public void printReport() {

	}

	ArrayList<InvVoucher> list = new ArrayList<>();

}
