package com.dordatix.upd.utils;

public class Application {

	// Set at start from the settings file app-name.
	public static String APP_NAME = "";

}
