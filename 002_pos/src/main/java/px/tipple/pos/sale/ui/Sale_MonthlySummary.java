/*
 * Builds the monthly sale summary for a financial year. loadMonthlyData queues three steps onto
 * the Swing event thread in this order: set up the months, write the rows, then calculate the
 * total. Running them in order means the rows are written after setMonths has run, and the total
 * comes after the rows. The database sums are read on the event thread itself.
 */
package px.tipple.pos.sale.ui;

import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.FYMonths;

import javax.swing.SwingUtilities;

import px.tipple.db.models.pos.InvVoucherMaster;
import px.tipple.db.pos.vchmaster.VchMaster_Sum;
import px.tipple.pos.reports.monthly.MonthlySummary;

import uiAction.table.TableKeysAction;

public class Sale_MonthlySummary extends MonthlySummary {

	@Override
	public void setTitleLabel() {
		this.getTitleLabel().setText("SALE | MONTHLY SUMMARY");

	}

	@Override
	public void loadMonthlyData() {
		SwingUtilities.invokeLater(() -> {
			setMonths();
			loadData();
			calculateTotal();
		});

	}

	
	/**
	 * For each financial-year month, asks VchMaster_Sum for the sales between that month's from
	 * and to times. It writes the invoice count and five amounts into columns 2 to 7. Each amount
	 * is formatted with Decimals.get2.
	 */
	private void loadData() {
		VchMaster_Sum sum = new VchMaster_Sum();
		

		// Row i is month i, so the table needs at least as many rows as getFYMonths returns.
		for (int i = 0; i < getFYMonths().size(); i++) {
			FYMonths.FYDates date = getFYMonths().get(i);
			long first = date.getDatFrom();
			long last = date.getDatTo();
			InvVoucherMaster master=sum.getSales(first, last);
			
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
		// Enter is bound to an empty action, so it does nothing on this table.
		tKey.onENTER(() -> {

		});

	}

}
