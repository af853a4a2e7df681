/*
 * Lists one item's voucher lines of a given type within an inclusive period, oldest first. The
 * arguments are bound in the order itemId, vchType, from, to.
 */
package px.tipple.db.inv.stockio;

import java.util.ArrayList;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucher;

public class StockIO_Item {

	private final long itemId;

	public StockIO_Item(long itemId) {
		this.itemId = itemId;
	}

	public ArrayList<InvVoucher> byDate(long from, long to, String vchType) {
		return Db.list(InvVoucher.class, "SELECT * FROM vch_line WHERE item_id = ? AND vch_type = ?"
				+ " AND vch_date BETWEEN ? AND ? ORDER BY vch_date", itemId, vchType, from, to);
	}

}
