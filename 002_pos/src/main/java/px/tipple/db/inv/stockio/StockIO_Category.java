/*
 * Sums one category's purchase or sale lines over a period, giving one row per item and size,
 * ordered by item name.
 */
package px.tipple.db.inv.stockio;

import java.util.ArrayList;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucher;

/**
 * One row per item of a category, summed over a period; packing 0 takes every size.
 */
public class StockIO_Category {

	private final long categoryId;

	public StockIO_Category(long categoryId) {
		this.categoryId = categoryId;
	}

	public ArrayList<InvVoucher> getPurchasedItems(int packing, long from, long to) {
		return items("PURCHASE", packing, from, to);
	}

	public ArrayList<InvVoucher> getSoldItems(int packing, long from, long to) {
		return items("SALE", packing, from, to);
	}

	private ArrayList<InvVoucher> items(String vchType, int packing, long from, long to) {
		// packing is bound twice, first for "? = 0" and then for "size = ?". With 0 the first test
		// holds on every row; with 12 only lines of size 12 pass. The arguments must stay in
		// placeholder order.
		return Db.list(InvVoucher.class, "SELECT item_id, item_name, size, SUM(qnty) qnty, SUM(amount) amount FROM vch_line"
				+ " WHERE category_id = ? AND (? = 0 OR size = ?) AND vch_type = ? AND vch_date BETWEEN ? AND ?"
				+ " GROUP BY item_id, item_name, size ORDER BY item_name, size", categoryId, packing, packing, vchType, from, to);
	}

}
