package com.dordatix.desktop.company.db;

import org.json.JSONObject;

import px.tipple.db.Db;

public class Company_Loader {

	// The company row as JSON, its columns as keys; empty when there is none.
	public JSONObject getJCompany() {
		return Db.query(rs -> new JSONObject().put("name", rs.getString("name")).put("address", rs.getString("address"))
				.put("phone", rs.getString("phone")), "SELECT * FROM company").stream().findFirst().orElse(new JSONObject());
	}

}
