/*
 * Gives purchase or sale lines by pack size. The (from, to) overloads total quantity and amount
 * per size. The (size, period) overloads list the single lines of one size in date order, with
 * period as {first, last} milliseconds from ReportWindow.getPeriod.
 */
package px.tipple.db.pos.vchitem;

import java.util.ArrayList;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucher;

public class VchItem_SizeList {

	public ArrayList<InvVoucher> getPurchase(long from, long to) {
		return bySize("PURCHASE", from, to);
	}

	public ArrayList<InvVoucher> getSales(long from, long to) {
		return bySize("SALE", from, to);
	}

	public ArrayList<InvVoucher> getPurchase(int size, long[] period) {
		return ofSize("PURCHASE", size, period);
	}

	public ArrayList<InvVoucher> getSales(int size, long[] period) {
		return ofSize("SALE", size, period);
	}

	private ArrayList<InvVoucher> bySize(String vchType, long from, long to) {
		return Db.list(InvVoucher.class, "SELECT size, SUM(qnty) qnty, SUM(amount) amount FROM vch_line"
				+ " WHERE vch_type = ? AND vch_date BETWEEN ? AND ? GROUP BY size ORDER BY size", vchType, from, to);
	}

	private ArrayList<InvVoucher> ofSize(String vchType, int size, long[] period) {
		return Db.list(InvVoucher.class, "SELECT * FROM vch_line WHERE size = ? AND vch_type = ?"
				+ " AND vch_date BETWEEN ? AND ? ORDER BY vch_date", size, vchType, period[0], period[1]);
	}

}
