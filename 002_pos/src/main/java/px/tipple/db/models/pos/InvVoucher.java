/*
 * Db.list fills these fields by matching column names, with underscores dropped and case ignored,
 * so vch_date goes to vchDate.
 */
package px.tipple.db.models.pos;

/**
 * A voucher line, or a row of summed lines.
 */
public class InvVoucher {

	/**
	 * A summary query fills only the columns it selects; the other fields keep 0 or null. A
	 * category summary, for example, leaves itemId at 0 and vchNo at null.
	 */
	private long masterId, vchDate, itemId, categoryId;
	private String vchNo, itemName, categoryName, itemGroup;
	private int size, qnty;
	private double rate, amount;

	public long getMasterId() {
		return masterId;
	}

	public String getVchNo() {
		return vchNo;
	}

	public long getVchDate() {
		return vchDate;
	}

	public long getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getItemGroup() {
		return itemGroup;
	}

	public int getSize() {
		return size;
	}

	public int getQnty() {
		return qnty;
	}

	public double getRate() {
		return rate;
	}

	public double getAmount() {
		return amount;
	}

}
