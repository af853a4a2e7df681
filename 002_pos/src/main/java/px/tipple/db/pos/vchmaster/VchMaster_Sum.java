package px.tipple.db.pos.vchmaster;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucherMaster;

/**
 * The count of vouchers of a type in a period and the sums of their totals; 0 where none.
 */
public class VchMaster_Sum {

	public InvVoucherMaster getPurchase(long from, long to) {
		return sum("PURCHASE", from, to);
	}

	public InvVoucherMaster getSales(long from, long to) {
		return sum("SALE", from, to);
	}

	private InvVoucherMaster sum(String vchType, long from, long to) {
		return Db.list(InvVoucherMaster.class, "SELECT COUNT(*) invoice_count, SUM(amount_billed) amount_billed,"
				+ " SUM(discount) discount, SUM(adjustment) adjustment, SUM(charged) charged, SUM(grand_total) grand_total"
				+ " FROM vch_master WHERE vch_type = ? AND vch_date BETWEEN ? AND ?", vchType, from, to).get(0);
	}

}
