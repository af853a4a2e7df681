/*
 * Rounds half up to two places. BigDecimal.valueOf uses the double's shortest decimal form, so
 * 2.675 becomes 2.68.
 */
package com.dordatix.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Decimals {

	public static double get2(double value) {
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

}
