/*
 * Loads one item's row. get(0) throws IndexOutOfBoundsException when no row has that item id.
 */
package px.tipple.db.inv.master;

import px.tipple.db.Db;
import px.tipple.db.models.ViewInventory;

public class InventoryLoader {

	public ViewInventory getInventory(long itemId) {
		return Db.list(ViewInventory.class, "SELECT * FROM view_inventory WHERE item_id = ?", itemId).get(0);
	}

}
