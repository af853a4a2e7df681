/*
 * Lists voucher lines in one of two ways: of one type within an inclusive period, ordered by date,
 * or of one voucher by its master id, in whatever order the database returns them.
 */
package px.tipple.db.pos.vchitem;

import java.util.ArrayList;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucher;

public class VchItem_List {

	public ArrayList<InvVoucher> getByVchType(String vchType, long from, long to) {
		return Db.list(InvVoucher.class, "SELECT * FROM vch_line WHERE vch_type = ? AND vch_date BETWEEN ? AND ?"
				+ " ORDER BY vch_date", vchType, from, to);
	}

	public ArrayList<InvVoucher> getByMasterId(long masterId) {
		return Db.list(InvVoucher.class, "SELECT * FROM vch_line WHERE master_id = ?", masterId);
	}

}
