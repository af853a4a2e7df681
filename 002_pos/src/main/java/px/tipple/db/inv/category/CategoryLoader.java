/*
 * Looks up one category by id. The Optional is empty when no row matches.
 */
package px.tipple.db.inv.category;

import java.util.Optional;

import px.tipple.db.Db;
import px.tipple.db.models.InvCategory;

public class CategoryLoader {

	public Optional<InvCategory> getById(long id) {
		return Db.list(InvCategory.class, "SELECT * FROM inv_category WHERE id = ?", id).stream().findFirst();
	}

}
