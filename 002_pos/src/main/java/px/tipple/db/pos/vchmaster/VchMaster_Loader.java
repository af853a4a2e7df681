/*
 * Loads one voucher header by id. get(0) throws IndexOutOfBoundsException when no header has that
 * id.
 */
package px.tipple.db.pos.vchmaster;

import px.tipple.db.Db;
import px.tipple.db.models.pos.InvVoucherMaster;

public class VchMaster_Loader {

	public InvVoucherMaster getById(long masterId) {
		return Db.list(InvVoucherMaster.class, "SELECT * FROM vch_master WHERE id = ?", masterId).get(0);
	}

}
