/*
 * Static, stateless helpers that replace null, and in some cases empty or placeholder text, with a
 * fixed fallback so callers can format or parse without their own checks.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NullSafe {

    public static int intOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    public static String toStringOrEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * A non-null value must be an Integer: the cast unboxes, so a Long or a String throws
     * ClassCastException.
     */
    public static int toIntOrMinusOne(Object value) {
        if (value == null) return -1;
        return (int) value;
    }

    /**
     * Both null and "" become "0", so a later Integer.parseInt does not fail on empty text.
     */
    public static String emptyToZero(String input) {
        return (input == null || input.isEmpty()) ? "0" : input;
    }

    public static int parseIntOrOne(String input) {
        // Only null defaults to 1; "" or non-numeric text still throws NumberFormatException.
        return (input == null) ? 1 : Integer.parseInt(input);
    }

    public static Object objectOrZero(Object obj) {
        return (obj == null) ? 0 : obj;
    }

    /**
     * Case is ignored, so "n.a." and "Na" also become "NA"; text of only spaces is returned
     * unchanged.
     */
    public static String validOrNA(String input) {
        if (input == null || input.isEmpty() || input.equalsIgnoreCase("N.A.") || input.equalsIgnoreCase("NA")) {
            return "NA";
        }
        return input;
    }

    public static String serverMessageOrDefault(String message) {
        return (message == null)
                ? "Server Communication problem.Please Try again After Sometime"
                : message;
    }

    /** A number as text, "0" when it is missing (for Double.parseDouble and the like). */
    public static String numberOrZero(Number value) {
        return value == null ? "0" : String.valueOf(value);
    }

    public static String nullToZero(String value) {
        return value == null ? "0" : value;
    }


    public static String nullToEmpty(String str) {
        return str != null ? str : "";
    }

    /**
     * A new SimpleDateFormat is made on each call because that class is not thread-safe; it uses
     * the default time zone and locale.
     */
    public static String formatDate(Date date) {
        if (date == null) return "";
        try {
            Date safeDate = new Date(date.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            return dateFormat.format(safeDate);
        } catch (Exception e) {
            return "";
        }
    }
}
