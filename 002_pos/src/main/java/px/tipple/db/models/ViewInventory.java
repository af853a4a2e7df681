/*
 * An inventory row. Db.list sets its fields from the columns ITEM_ID, ITEM_NAME and SIZE.
 */
package px.tipple.db.models;

public class ViewInventory {

	private long itemId;
	private String itemName;
	private int size;

	public long getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public int getSize() {
		return size;
	}

}
