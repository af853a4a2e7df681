/*
 * Lists the vouchers that carry one item, a row per voucher. Subclasses fill in the hooks, and
 * reload loads the item detail before the vouchers of the period.
 */
package px.tipple.pos.reports.item;

import px.tipple.db.models.ViewInventory;
import px.tipple.pos.reports.ReportWindow;

public abstract class Item_In_Vouchers extends ReportWindow {

	public Item_In_Vouchers() {
		super("#", "DATE", "VCH NO", "QNTY", "RATE", "AMOUNT");
		// These hooks run inside the superclass constructor, before any subclass field initializer
		// has run.
		setTitleLabel();
		initDef();
		setTableKeys();
	}

	public abstract void setTitleLabel();

	public abstract void initDef();

	public abstract void setTableKeys();

	public abstract void loadItemDetail();

	public abstract void loadByDate();

	@Override
	protected void reload() {
		loadItemDetail();
		loadByDate();
	}

	public void setTableItem() {
		showRows(v -> new Object[] { date(v.getVchDate()), v.getVchNo(), v.getQnty(), v.getRate(), v.getAmount() });
	}

	public void setItemName(ViewInventory item) {
		setTitle(item.getItemName() + " " + item.getSize() + " ML");
	}

}
