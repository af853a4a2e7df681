/*
 * Takes a date in epoch milliseconds and returns one FYDates per month of its April-to-March year.
 * Each holds the month's first and last millisecond in the system time zone, plus a label.
 */
package com.dordatix.desktop.utils.xtra;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The twelve months, April to March, of the financial year that holds a date.
 */
public class FYMonths {

	public static class FYDates {

		private final long datFrom, datTo;
		private final String month;

		FYDates(LocalDate first) {
			ZoneId zone = ZoneId.systemDefault();
			datFrom = first.atStartOfDay(zone).toInstant().toEpochMilli();
			// This is one millisecond before the next month starts, so a BETWEEN on datFrom and
			// datTo takes in the month's last day.
			datTo = first.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1;
			// Always English, such as "APRIL" then the year, whatever the default locale.
			month = first.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toUpperCase() + " " + first.getYear();
		}

		public long getDatFrom() {
			return datFrom;
		}

		public long getDatTo() {
			return datTo;
		}

		public String getMonth() {
			return month;
		}

	}

	public static ArrayList<FYDates> of(long date) {
		LocalDate day = Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate();
		// January to March belong to the year that began the April before. A day in February of
		// year Y starts from April 1 of Y − 1, and a day in May of Y from April 1 of Y.
		LocalDate april = LocalDate.of(day.getMonthValue() < 4 ? day.getYear() - 1 : day.getYear(), 4, 1);
		ArrayList<FYDates> months = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			months.add(new FYDates(april.plusMonths(i)));
		}
		return months;
	}

}
