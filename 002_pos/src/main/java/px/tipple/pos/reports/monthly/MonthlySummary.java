/*
 * Lays out one numbered row per month, lets the subclass fill columns 2 to 7, and sums them into
 * the totals label. setMonths must run before the data is written, because it clears all rows.
 */
package px.tipple.pos.reports.monthly;

import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.FYMonths;

import java.util.ArrayList;

import px.tipple.pos.reports.ReportWindow;

/**
 * One row per month of the financial year that holds the from date; the subclass fills columns 2
 * to 7.
 */
public abstract class MonthlySummary extends ReportWindow {

	private ArrayList<FYMonths.FYDates> months = new ArrayList<>();

	public MonthlySummary() {
		super("#", "MONTH", "INVOICES", "BILLED", "DISCOUNT", "ADJUSTMENT", "CHARGED", "GRAND TOTAL");
		setTitleLabel();
		setTableKeys();
	}

	public abstract void setTitleLabel();

	public abstract void setTableKeys();

	public abstract void loadMonthlyData();

	@Override
	protected void reload() {
		loadMonthlyData();
	}

	public void setMonths() {
		months = FYMonths.of(getFirstMillis());
		model.setRowCount(0);
		for (FYMonths.FYDates month : months) {
			model.addRow(new Object[] { model.getRowCount() + 1, month.getMonth() });
		}
	}

	public ArrayList<FYMonths.FYDates> getFYMonths() {
		return months;
	}

	// The sums of columns 2 to 7.
	public void calculateTotal() {
		StringBuilder text = new StringBuilder("TOTAL");
		for (int col = 2; col < 8; col++) {
			double sum = 0;
			for (int row = 0; row < model.getRowCount(); row++) {
				// Every cell of columns 2 to 7 must hold a Number by now, or the cast or the call
				// fails.
				sum += ((Number) model.getValueAt(row, col)).doubleValue();
			}
			// Invoices print as a whole count and the money columns go through Decimals.get2, e.g.
			// "INVOICES: 1   BILLED: 8400.0".
			text.append("   ").append(model.getColumnName(col)).append(": ").append(col == 2 ? "" + (long) sum : "" + Decimals.get2(sum));
		}
		totals.setText(text.toString());
	}

}
