package px.tipple.pos.reports.item;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import px.tipple.db.models.ViewInventory;
import px.tipple.db.models.pos.InvVoucher;
import px.tipple.pos.reports.ReportWindow;

/**
 * One row per item that moved in the period, its quantity under each day, and the total.
 */
public abstract class Item_Daily_Summary extends ReportWindow {

	private ArrayList<ViewInventory> items = new ArrayList<>();
	private LocalDate firstDay;

	public Item_Daily_Summary() {
		addPrint(this::print);
		setHeadline();
	}

	public abstract void setHeadline();

	public abstract void loadAll();

	public abstract void print();

	@Override
	protected void reload() {
		loadAll();
	}

	// The totals line stays hidden while a load is under way.
	public void showInfo(boolean show) {
		totals.setVisible(show);
	}

	public void setLists(ArrayList<InvVoucher> vchList, ArrayList<ViewInventory> itemList) {
		setList(vchList);
		items = itemList;
	}

	// ITEM, a column for each day of the period, TOTAL.
	public void setColumHead() {
		long[] period = getPeriod();
		firstDay = day(period[0]);
		ArrayList<String> heads = new ArrayList<>();
		heads.add("ITEM");
		for (LocalDate d = firstDay; !d.isAfter(day(period[1])); d = d.plusDays(1)) {
			heads.add(d.format(DateTimeFormatter.ofPattern("dd-MM")));
		}
		heads.add("TOTAL");
		model.setRowCount(0);
		model.setColumnIdentifiers(heads.toArray());
	}

	public void loadItems() {
		int days = model.getColumnCount() - 2;
		for (ViewInventory item : items) {
			Object[] row = new Object[days + 2];
			int total = 0;
			for (InvVoucher v : rows) {
				if (v.getItemId() == item.getItemId()) {
					int col = 1 + (int) ChronoUnit.DAYS.between(firstDay, day(v.getVchDate()));
					row[col] = (row[col] == null ? 0 : (int) row[col]) + v.getQnty();
					total += v.getQnty();
				}
			}
			if (total != 0) {
				row[0] = item.getItemName();
				row[days + 1] = total;
				model.addRow(row);
			}
		}
		totals.setText("TOTAL QNTY: " + getTotalQnty());
	}

}
