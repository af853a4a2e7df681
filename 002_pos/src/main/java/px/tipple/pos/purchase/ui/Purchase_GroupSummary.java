/*
 * Purchase group summary: a background load fetches group rows for the period, and done() fills
 * the list, table rows and totals. The first load is held back 500 ms, and done() then sets the
 * wait to zero.
 */
package px.tipple.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.pos.stockio.ItemGroups;
import px.tipple.pos.reports.grps.GroupSummary;

public class Purchase_GroupSummary extends GroupSummary {

	public Purchase_GroupSummary() {

	}

	@Override
	public void setHeadline() {

		setHeadlines("PURCHASE | GROUP SUMMARY");

	}

	@Override
	public void loadData() {

		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				long[] period = getPeriod();
				// The period array is passed whole here rather than split into start and end.
				list = new ItemGroups().getPurchase(period);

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
	public void setTableAction() {

	}

	long delay = 500;
	ArrayList<InvVoucher> list = new ArrayList<>();

}
