/*
 * A report of quantity and amount per item group. A subclass supplies the headline, the table
 * action and loadData, which runs when the window opens and on SHOW.
 */
package px.tipple.pos.reports.grps;

import px.tipple.pos.reports.ReportWindow;

public abstract class GroupSummary extends ReportWindow {

	public GroupSummary() {
		super("#", "GROUP", "QNTY", "AMOUNT");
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
		showRows(v -> new Object[] { v.getItemGroup(), v.getQnty(), v.getAmount() });
	}

}
