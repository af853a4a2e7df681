/*
 * Builds the daily sold-item summary. loadAll loads the full inventory list and every SALE voucher
 * in the period on a worker thread, then passes both lists to the parent, which builds the column
 * heads and the rows. The first run waits 800 ms. done() sets the delay to 0, so later reloads
 * start at once.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.master.InventoryListLoader;
import px.tipple.db.models.ViewInventory;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.pos.vchitem.VchItem_List;
import px.tipple.pos.reports.item.Item_Daily_Summary;

public class Sale_DailySummary extends Item_Daily_Summary {

	@Override
	public void setHeadline() {
		this.setHeadlines("DAILY SOLD ITEM SUMMARY");
	}

	@Override
	public void loadAll() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				showInfo(false);
				long[] period = getPeriod();
				itemList = new InventoryListLoader().allItems();
				// The "SALE" type filter limits the vouchers to sales.
				vchList = new VchItem_List().getByVchType("SALE", period[0], period[1]);
				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				showInfo(false);
				// The order is lists, then column heads, then rows, then the info area. The info
				// stays hidden until the rows are loaded.
				setLists(vchList, itemList);
				setColumHead();
				loadItems();
				showInfo(true);
				delay = 0;
			}
		};
		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	@Override
	public void print() {

	}

	ArrayList<InvVoucher> vchList = new ArrayList<>();
	ArrayList<ViewInventory> itemList = new ArrayList<>();

	long delay = 800;
}
