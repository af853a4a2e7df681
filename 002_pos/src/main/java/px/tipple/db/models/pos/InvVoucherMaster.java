/*
 * A voucher header, or a sum of headers. Db.list fills it through the field names, so
 * amount_billed lands in amountBilled even though its getter is getTotalAmountBilled.
 */
package px.tipple.db.models.pos;

public class InvVoucherMaster {

	private String vchNo;
	private long vchDate, invoiceCount;
	private double amountBilled, discount, adjustment, charged, grandTotal;

	public String getVchNo() {
		return vchNo;
	}

	public long getVchDate() {
		return vchDate;
	}

	public long getInvoiceCount() {
		return invoiceCount;
	}

	public double getTotalAmountBilled() {
		return amountBilled;
	}

	public double getDiscountAmount() {
		return discount;
	}

	public double getAdjustment() {
		return adjustment;
	}

	public double getChargedAmount() {
		return charged;
	}

	public double getGrandTotal() {
		return grandTotal;
	}

}
