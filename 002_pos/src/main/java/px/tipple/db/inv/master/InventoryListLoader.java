/*
 * Lists every view_inventory row as a ViewInventory, sorted by item name and then size.
 */
package px.tipple.db.inv.master;

import java.util.ArrayList;

import px.tipple.db.Db;
import px.tipple.db.models.ViewInventory;

public class InventoryListLoader {

	public ArrayList<ViewInventory> allItems() {
		return Db.list(ViewInventory.class, "SELECT * FROM view_inventory ORDER BY item_name, size");
	}

}
