/*
 * Daily purchased-item summary: one background load reads the full inventory list and the PURCHASE
 * voucher items in the period. done() then passes both lists to the base class, sets the column
 * heads and loads the rows. The first load waits 800 ms, and later ones start at once.
 */
package px.tipple.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.master.InventoryListLoader;
import px.tipple.db.models.ViewInventory;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.pos.vchitem.VchItem_List;
import px.tipple.pos.reports.item.Item_Daily_Summary;

public class Purchase_DailySummary extends Item_Daily_Summary  {

	public Purchase_DailySummary() {

	};

	@Override
	public void setHeadline() {
		setHeadlines("DAILY PURCHASED ITEM SUMMARY");
	}

	@Override
	public void loadAll() {

		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				showInfo(false);

				long[] period = getPeriod();
				itemList = new InventoryListLoader().allItems();
				vchList = new VchItem_List().getByVchType("PURCHASE", period[0], period[1]);

				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);

				// showInfo is turned off while the lists, heads and rows are rebuilt, and turned
				// back on only after loadItems returns.
				showInfo(false);

				setLists(vchList, itemList);

				setColumHead();

				loadItems();

				showInfo(true);

				delay = 0;

			};

		};

		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	@Override
	public void print() {
		
	}

	long delay = 800;
	ArrayList<InvVoucher> vchList = new ArrayList<>();
	ArrayList<ViewInventory> itemList = new ArrayList<>();

}
