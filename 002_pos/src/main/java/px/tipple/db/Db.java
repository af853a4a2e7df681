package px.tipple.db;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The shop's embedded H2 database: ./pos.mv.db in the working directory, or the URL of the
 * system property pos.db. The schema is created on the first connection.
 */
public class Db {

	public interface Row<T> {
		T read(ResultSet rs) throws SQLException, ReflectiveOperationException;
	}

	private static boolean ready;

	public static synchronized Connection connect() throws SQLException {
		Connection con = DriverManager.getConnection(System.getProperty("pos.db", "jdbc:h2:./pos;AUTO_SERVER=TRUE"));
		if (!ready) {
			con.createStatement().execute("RUNSCRIPT FROM 'classpath:/px/tipple/db/schema.sql'");
			ready = true;
		}
		return con;
	}

	public static <T> ArrayList<T> query(Row<T> row, String sql, Object... params) {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			ArrayList<T> rows = new ArrayList<>();
			while (rs.next()) {
				rows.add(row.read(rs));
			}
			return rows;
		} catch (SQLException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	// Each column goes into the model's field of the same name (ITEM_NAME into itemName); a null
	// leaves the field at its default.
	public static <T> ArrayList<T> list(Class<T> type, String sql, Object... params) {
		return query(rs -> {
			T model = type.getDeclaredConstructor().newInstance();
			for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
				Object value = rs.getObject(c);
				String name = rs.getMetaData().getColumnLabel(c).replace("_", "");
				for (Field f : type.getDeclaredFields()) {
					if (value != null && f.getName().equalsIgnoreCase(name)) {
						f.setAccessible(true);
						f.set(model, f.getType() == int.class ? ((Number) value).intValue()
								: f.getType() == long.class ? ((Number) value).longValue()
								: f.getType() == double.class ? ((Number) value).doubleValue() : value);
					}
				}
			}
			return model;
		}, sql, params);
	}

}
