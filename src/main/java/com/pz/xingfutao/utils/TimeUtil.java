/*
 * Formats the server's unix-second timestamps as readable date and time text.
 */
package com.pz.xingfutao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	/** The server's unix seconds as yyyy-MM-dd HH:mm; text that is not a number comes back as it is. */
	public static String getTime(String time) {
		try {
			// Seconds are multiplied by 1000 because Date takes milliseconds; surrounding spaces
			// are trimmed first, so " 5 " still parses.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time.trim()) * 1000));
		} catch (NumberFormatException e) {
			return time;
		}
	}
}
