/*
 * Sums purchase or sale lines between two epoch-millisecond bounds, both inclusive, into one row
 * per category and size. The sums are aliased qnty and amount so that Db.list puts them in the
 * matching InvVoucher fields.
 */
package px.tipple.db.inv.stockio;

import java.util.ArrayList;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucher;

public class StockIO_CatSummary {

	public ArrayList<InvVoucher> getPurchase(long from, long to) {
		return summary("PURCHASE", from, to);
	}

	public ArrayList<InvVoucher> getSales(long from, long to) {
		return summary("SALE", from, to);
	}

	private ArrayList<InvVoucher> summary(String vchType, long from, long to) {
		return Db.list(InvVoucher.class, "SELECT category_id, category_name, size, SUM(qnty) qnty, SUM(amount) amount"
				+ " FROM vch_line WHERE vch_type = ? AND vch_date BETWEEN ? AND ?"
				+ " GROUP BY category_id, category_name, size ORDER BY category_name, size", vchType, from, to);
	}

}
