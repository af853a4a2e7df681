/*
 * A voucher window titled PURCHASE VOUCHER for the given voucher id.
 */
package px.tipple.pos.entr.ui;

public class Entr_P extends Entr_Voucher {

	public Entr_P(long masterId) {
		super("PURCHASE VOUCHER", masterId);
	}

}
