/*
 * A voucher window titled SALE VOUCHER for the given voucher id.
 */
package px.tipple.pos.entr.ui;

public class Entr_Sale extends Entr_Voucher {

	public Entr_Sale(long masterId) {
		super("SALE VOUCHER", masterId);
	}

}
