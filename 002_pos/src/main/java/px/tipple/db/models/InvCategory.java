/*
 * Holds a category's name, which Db.list sets from the column CATEGORY_NAME.
 */
package px.tipple.db.models;

public class InvCategory {

	private String categoryName;

	public String getCategoryName() {
		return categoryName;
	}

}
