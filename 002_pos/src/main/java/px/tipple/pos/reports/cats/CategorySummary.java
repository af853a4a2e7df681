/*
 * A category-and-size report. The constructor calls setHeadline and setTableAction, so a
 * subclass's versions run before its own fields are set. reload runs loadData.
 */
package px.tipple.pos.reports.cats;

import px.tipple.pos.reports.ReportWindow;

public abstract class CategorySummary extends ReportWindow {

	public CategorySummary() {
		super("#", "CATEGORY", "SIZE", "QNTY", "AMOUNT");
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

	public void setTableItems() {
		showRows(v -> new Object[] { v.getCategoryName(), v.getSize(), v.getQnty(), v.getAmount() });
	}

	public long getSelectedCategory() {
		return getSelected().getCategoryId();
	}

}
