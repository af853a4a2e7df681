/*
 * Shows quantity and amount per packing size, with reload and print handed to the subclass's load
 * and print.
 */
package px.tipple.pos.reports.item;

import java.util.ArrayList;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.ReportWindow;

public abstract class Item_SizeSummary extends ReportWindow {

	public Item_SizeSummary() {
		super("#", "SIZE", "QNTY", "AMOUNT");
		setHeadline();
		setActions();
	}

	public abstract void setHeadline();

	public abstract void loadAll();

	public abstract void print();

	// SHOW is wired by the base window; PRINT here.
	public void setActions() {
		addPrint(this::print);
	}

	@Override
	protected void reload() {
		loadAll();
	}

	public void setItems(ArrayList<InvVoucher> list) {
		setList(list);
	}

	public void setTableItems() {
		showRows(v -> new Object[] { v.getSize(), v.getQnty(), v.getAmount() });
	}

	public void setTotal() {
		setTotals();
	}

}
