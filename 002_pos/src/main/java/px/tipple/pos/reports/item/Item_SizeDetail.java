/*
 * Lists the voucher lines of one packing size over a given period. Print goes to the subclass's
 * printReport and reload to its loadData.
 */
package px.tipple.pos.reports.item;

import java.util.ArrayList;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.ReportWindow;

public abstract class Item_SizeDetail extends ReportWindow {

	private final int packing;

	public Item_SizeDetail(int packing, long[] period) {
		super("#", "DATE", "VCH NO", "ITEM", "QNTY", "AMOUNT");
		// Set before the hooks below run, so setHeader and tableAction can already read
		// getPacking(). The period array must hold at least a start and an end.
		this.packing = packing;
		setPeriod(period[0], period[1]);
		addPrint(this::printReport);
		setHeader();
		tableAction();
	}

	public abstract void setHeader();

	public abstract void tableAction();

	public abstract void loadData();

	public abstract void printReport();

	@Override
	protected void reload() {
		loadData();
	}

	public int getPacking() {
		return packing;
	}

	public void setItemList(ArrayList<InvVoucher> list) {
		setList(list);
	}

	public void setTableItem() {
		showRows(v -> new Object[] { date(v.getVchDate()), v.getVchNo(), v.getItemName(), v.getQnty(), v.getAmount() });
	}

	public void setTotal() {
		setTotals();
	}

}
