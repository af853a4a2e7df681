/*
 * Lists the items purchased in one category and packing size over the period. loadData fetches the
 * rows in the background and fills the table and totals. It then starts a second background load
 * for the category record, which rewrites the title with the category name and size.
 */
package px.tipple.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.category.CategoryLoader;
import px.tipple.db.inv.stockio.StockIO_Category;
import px.tipple.db.models.InvCategory;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.cats.CategorywiseItems;

public class Purchase_CategorywiseItems extends CategorywiseItems {

	InvCategory invCategory;

	public Purchase_CategorywiseItems(long categoryId, int size) {
		super(categoryId, size);

	}

	@Override
	public void setHeadline() {
		getTitleLabel().setText("PURCHASED ITEMS | BY CATEGORY");
	}

	@Override
	public void loadData() {

		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				long[] period = getPeriod();
				vchList = new StockIO_Category(getCategoryId()).getPurchasedItems(getPacking(), period[0], period[1]);

				return null;
			}

			@Override
			protected void done() {
				throwIfFailed(this);
				setItemList(vchList);
				setTableItems();
				setTotals();
				// Called before delay is set to 0, so on the first load the category lookup is
				// itself deferred by 500 ms.
				loadCategory();
				delay = 0;

			};

		};

		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	private void loadCategory() {

		final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				invCategory = new CategoryLoader().getById(getCategoryId()).get();

				return null;
			}

			@Override
			protected void done() {

				// A packing of 0 leaves the size blank, while 750 gives "750 ML", so the title
				// reads PURCHASED ITEMS | name | 750 ML.
				String size = getPacking() == 0 ? "" : getPacking() + " ML";

				getTitleLabel().setText("PURCHASED ITEMS | " + invCategory.getCategoryName() + " | " + size);
			};

		};

		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);

	}

	@Override
	public void setTableAction() {

	}

	ArrayList<InvVoucher> vchList = new ArrayList<>();
	long delay = 500;

}
