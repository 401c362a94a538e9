/*
 * Turns a throwable's stack trace, as printStackTrace would print it, into a String.
 */
package com.norranor.ringtones.sb.bollywoodsb;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

	public static String getCustomStackTrace(Throwable t) {
		StringWriter writer = new StringWriter();
		t.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
