/*
 * Base of the item lists for one category. A subclass supplies the headline, the table action and
 * loadData, which reads getCategoryId and getPacking to build its query.
 */
package px.tipple.pos.reports.cats;

import java.util.ArrayList;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.ReportWindow;

/**
 * The items of one category and pack size in the period; packing 0 takes every size.
 */
public abstract class CategorywiseItems extends ReportWindow {

	private final long categoryId;
	private final int packing;

	public CategorywiseItems(long categoryId, int packing) {
		super("#", "ITEM", "SIZE", "QNTY", "AMOUNT");
		// Both fields are set before setHeadline and setTableAction run, so overrides can already
		// read them. Fields a subclass declares itself are still unset at that point.
		this.categoryId = categoryId;
		this.packing = packing;
		setHeadline();
		setTableAction();
	}

	public abstract void setHeadline();

	public abstract void setTableAction();

	public abstract void loadData();

	@Override
	protected void reload() {
		loadData();
	}

	public long getCategoryId() {
		return categoryId;
	}

	public int getPacking() {
		return packing;
	}

	public void setItemList(ArrayList<InvVoucher> list) {
		setList(list);
	}

	public void setTableItems() {
		showRows(v -> new Object[] { v.getItemName(), v.getSize(), v.getQnty(), v.getAmount() });
	}

}
