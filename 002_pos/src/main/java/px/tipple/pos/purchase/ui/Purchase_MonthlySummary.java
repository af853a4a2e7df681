/*
 * Monthly purchase summary for the financial year: on the event thread it sets the month rows,
 * fills each row from that month's purchase sum, and then computes the totals.
 */
package px.tipple.pos.purchase.ui;

import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.FYMonths;

import javax.swing.SwingUtilities;

import px.tipple.db.models.pos.InvVoucherMaster;
import px.tipple.db.pos.vchmaster.VchMaster_Sum;
import px.tipple.pos.reports.monthly.MonthlySummary;

import uiAction.table.TableKeysAction;

public class Purchase_MonthlySummary extends MonthlySummary {

	public Purchase_MonthlySummary() {

	}

	@Override
	public void setTitleLabel() {
		getTitleLabel().setText("PURCHASE | MONTHLY SUMMARY");
	}

	@Override
	public void loadMonthlyData() {

		// Runs on the event thread in a fixed order: the months are set first, then each month's
		// figures, and the totals last.
		SwingUtilities.invokeLater(() -> {

			setMonths();
			loadData();
			calculateTotal();

		});

	}

	/**
	 * Row i of the table matches month i of getFYMonths(), so setMonths must run first. Each
	 * month's sum is queried in turn on the calling thread.
	 */
	private void loadData() {

		VchMaster_Sum sum = new VchMaster_Sum();

		for (int i = 0; i < getFYMonths().size(); i++) {

			FYMonths.FYDates date = getFYMonths().get(i);

			long first = date.getDatFrom();
			long last = date.getDatTo();

			InvVoucherMaster master = sum.getPurchase(first, last);

			// Writes columns 2 to 7 only: invoice count, billed total, discount, adjustment,
			// charged amount and grand total, with the amounts passed through Decimals.get2.
			getTable().setValueAt(master.getInvoiceCount(), i, 2);
			getTable().setValueAt(Decimals.get2(master.getTotalAmountBilled()), i, 3);
			getTable().setValueAt(Decimals.get2(master.getDiscountAmount()), i, 4);
			getTable().setValueAt(Decimals.get2(master.getAdjustment()), i, 5);
			getTable().setValueAt(Decimals.get2(master.getChargedAmount()), i, 6);
			getTable().setValueAt(Decimals.get2(master.getGrandTotal()), i, 7);

		}

	}

	@Override
	public void setTableKeys() {

		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {
		});

	}

}
