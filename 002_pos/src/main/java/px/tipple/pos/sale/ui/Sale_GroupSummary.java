/*
 * Builds the group-wise sale summary. loadData reads the group sales for the period on a worker
 * thread, and done() passes the list to the parent to fill the table and totals.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.pos.stockio.ItemGroups;
import px.tipple.pos.reports.grps.GroupSummary;

public class Sale_GroupSummary extends GroupSummary {

	@Override
	public void setHeadline() {
		this.setHeadlines("SALE | GROUP SUMMARY");
	}

	@Override
	public void loadData() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				long[] period = getPeriod();
				// The whole from/to period array is passed, not two separate values.
				list = new ItemGroups().getSales(period);
				return null;
			}

			@Override
			protected void done() {
				// The check comes before setList, so the table is only touched after the worker's
				// outcome is checked.
				throwIfFailed(this);
				setList(list);
				setTableItems();
				setTotals();
				delay = 0;
			}
		};
		// The first load waits 500 ms. done() sets delay to 0 for reloads.
		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	@Override
	public void setTableAction() {

	}

	/**
	 * Shared by every call to loadData. It is 500 until the first load completes.
	 */
	long delay = 500;
	ArrayList<InvVoucher> list = new ArrayList<>();
}
