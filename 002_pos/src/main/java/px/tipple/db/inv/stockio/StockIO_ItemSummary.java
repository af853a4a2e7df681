/*
 * Totals voucher lines per item and size over an inclusive period, ordered by item name and size.
 * The three public methods differ only in the vch_type they pass: SALE, PURCHASE or PROFORMA.
 */
package px.tipple.db.inv.stockio;

import java.util.ArrayList;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucher;

public class StockIO_ItemSummary {

	public ArrayList<InvVoucher> getSaleSummary(long from, long to) {
		return summary("SALE", from, to);
	}

	public ArrayList<InvVoucher> getPurchaseSummary(long from, long to) {
		return summary("PURCHASE", from, to);
	}

	public ArrayList<InvVoucher> getProformaSummary(long from, long to) {
		return summary("PROFORMA", from, to);
	}

	private ArrayList<InvVoucher> summary(String vchType, long from, long to) {
		return Db.list(InvVoucher.class, "SELECT item_id, item_name, size, SUM(qnty) qnty, SUM(amount) amount FROM vch_line"
				+ " WHERE vch_type = ? AND vch_date BETWEEN ? AND ? GROUP BY item_id, item_name, size ORDER BY item_name, size",
				vchType, from, to);
	}

}
