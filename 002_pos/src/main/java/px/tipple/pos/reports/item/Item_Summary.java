/*
 * Shows quantity and amount per item and size, and gives out the selected row's item id. It also
 * builds the key map that a print or share of the table reads.
 */
package px.tipple.pos.reports.item;

import java.util.HashMap;
import java.util.Map;

import px.tipple.pos.reports.ReportWindow;

public abstract class Item_Summary extends ReportWindow {

	public Item_Summary() {
		super("#", "ITEM", "SIZE", "QNTY", "AMOUNT");
		addPrint(this::print);
		setTitleLabel();
		setTableKeys();
	}

	public abstract void setTitleLabel();

	public abstract void setTableKeys();

	public abstract void loadByDate();

	public abstract void print();

	@Override
	protected void reload() {
		loadByDate();
	}

	public void setTableItems() {
		showRows(v -> new Object[] { v.getItemName(), v.getSize(), v.getQnty(), v.getAmount() });
	}

	public long getSelectedItemId() {
		return getSelected().getItemId();
	}

	// The period, the total quantity and each column header mapped to its field, COLUMN_0 onwards.
	public Map<String, String> getPrintMaps() {
		Map<String, String> map = new HashMap<>();
		map.put("DATE_FROM", getStartDate());
		map.put("DATE_TO", getEndDate());
		map.put("T_QNTY", "" + getTotalQnty());
		// With the five headers this maps "#" to COLUMN_0 through AMOUNT to COLUMN_4. A repeated
		// header name would keep only its last index.
		for (int col = 0; col < getTable().getColumnCount(); col++) {
			map.put(getTable().getColumnName(col), "COLUMN_" + col);
		}
		return map;
	}

}
