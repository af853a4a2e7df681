/*
 * Lists the sales of a single item. It is built with an item id. loadByDate fetches that item's
 * SALE vouchers between the first and last millis. loadItemDetail separately loads the item's
 * inventory record to set its name. Both workers start at once without a delay and can finish in
 * either order. Pressing Enter opens the sale entry for the selected voucher's master id.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.tipple.db.inv.master.InventoryLoader;
import px.tipple.db.inv.stockio.StockIO_Item;
import px.tipple.db.models.ViewInventory;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.entr.ui.Entr_Sale;
import px.tipple.pos.reports.item.Item_In_Vouchers;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sales_Item_InInvoice extends Item_In_Vouchers {

	public Sales_Item_InInvoice(long itemId) {
		// The constructor only stores the id. Both loaders read it later from this field.
		this.itemId = itemId;

	}

	@Override
	public void initDef() {
		// The only default set here is the duration.
		setDefaultDuration();
	}

	@Override
	public void loadByDate() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// The "SALE" argument limits the results to sale vouchers.
				list = new StockIO_Item(itemId).byDate(getFirstMillis(), getLastMillis(), "SALE");
				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				setList(list);
				setTableItem();

			}
		};
		task.execute();
	}

	@Override
	public void setTitleLabel() {
		getTitleLabel().setText("SOLD ITEMS | BY DATE");
	}

	@Override
	public void loadItemDetail() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// Stored in the inv field so that done() can pass it to setItemName.
				inv = new InventoryLoader().getInventory(itemId);

				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				setItemName(inv);

			}
		};
		task.execute();

	}

	@Override
	public void setTableKeys() {

		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			long masterId = getSelectedMasterId();
			new WindowOpener(this).OpenDown(new Entr_Sale(masterId));
		});

	}

	/**
	 * Field initializers run after the parent constructor returns. Any hook called from there
	 * would see itemId as 0 and the list and inv fields as null.
	 */
	long itemId = 0;
	ViewInventory inv = new ViewInventory();
	ArrayList<InvVoucher> list = new ArrayList<>();

}
