/*
 * Builds the sold-items-by-category report. loadData fetches the vouchers sold in the category for
 * the selected packing and period on a worker thread, then fills the table and totals. Its done()
 * then starts loadCategory, a second worker that looks up the category and extends the title with
 * the category name and size. Both workers are scheduled with the shared delay field, which starts
 * at 500 ms and is set to 0 once the first load finishes.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.category.CategoryLoader;
import px.tipple.db.inv.stockio.StockIO_Category;
import px.tipple.db.models.InvCategory;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.cats.CategorywiseItems;

public class Sale_CategorywiseItems extends CategorywiseItems {

	public Sale_CategorywiseItems(long categoryId, int packing) {
		super(categoryId, packing);
	}

	@Override
	public void setHeadline() {
		this.getTitleLabel().setText("SOLD ITEMS | BY CATEGORY");
	}

	@Override
	public void loadData() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				long[] period = getPeriod();
				// The result is kept in the vchList field so that done() can read it on the event
				// thread.
				vchList = new StockIO_Category(getCategoryId()).getSoldItems(getPacking(), period[0], period[1]);
				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				setItemList(vchList);
				setTableItems();
				setTotals();
				// This runs before delay is reset, so on the first load the category lookup also
				// waits 500 ms.
				loadCategory();

				// Later reloads start without waiting.
				delay = 0;
			}
		};
		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	private void loadCategory() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				invCategory = new CategoryLoader().getById(getCategoryId()).get();

				return null;
			}

			@Override
			protected void done() {
				// A packing of 0 gives an empty size, so the title ends in "| ". A packing of 750
				// gives "750 ML".
				String size = getPacking() == 0 ? "" : getPacking() + " ML";

				getTitleLabel()
						.setText("SOLD ITEMS | BY CATEGORY | " + invCategory.getCategoryName() + " | " + size);
			}
		};
		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	@Override
	public void setTableAction() {

	}

	ArrayList<InvVoucher> vchList = new ArrayList<>();
	InvCategory invCategory;
	long delay = 500;
}
