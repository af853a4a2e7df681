/*
 * Sums purchase or sale lines per item group over a period given as {first millisecond, last
 * millisecond}, the shape ReportWindow.getPeriod returns. Both ends are inclusive.
 */
package px.tipple.db.pos.stockio;

import java.util.ArrayList;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucher;

public class ItemGroups {

	public ArrayList<InvVoucher> getPurchase(long[] period) {
		return byGroup("PURCHASE", period);
	}

	public ArrayList<InvVoucher> getSales(long[] period) {
		return byGroup("SALE", period);
	}

	private ArrayList<InvVoucher> byGroup(String vchType, long[] period) {
		return Db.list(InvVoucher.class, "SELECT item_group, SUM(qnty) qnty, SUM(amount) amount FROM vch_line"
				+ " WHERE vch_type = ? AND vch_date BETWEEN ? AND ? GROUP BY item_group ORDER BY item_group",
				vchType, period[0], period[1]);
	}

}
