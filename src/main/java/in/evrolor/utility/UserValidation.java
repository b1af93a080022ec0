package in.evrolor.utility;

/**
 * Null-safe reads of values that come back from the services.
 */
public class UserValidation
{

    /** The value, or "0" when it is null or empty. */
    public static String validateResponseAndCheckEmpty(String value)
    {
        if (value == null || value.trim().isEmpty()) {
            return "0";
        }
        return value;
    }

    /** The value, or 0 when it is null. */
    public static int validateResponseAndCheckEmpty(Integer value)
    {
        if (value == null) {
            return 0;
        }
        return value;
    }

    /** Like validateResponseAndCheckEmpty, and the text "null" also gives "0". */
    public static String validateResponseAndCheckEmptyAndNull(String value)
    {
        if (value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null")) {
            return "0";
        }
        return value;
    }

    /** The value as a whole number, or 0 when it is null, empty or not a number. */
    public static int validateResponseAndCheckEmptyForInt(String value)
    {
        String text = validateResponseAndCheckEmptyAndNull(value).trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            try {
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException ex2) {
                return 0;
            }
        }
    }

    /** The value, or 0 when it is null. */
    public static Object validateResponseAndCheckEmptyForObject(Object value)
    {
        if (value == null) {
            return 0;
        }
        return value;
    }

    /** The value, or "" when it is null. */
    public static String validateStringSendEmpty(String value)
    {
        if (value == null) {
            return "";
        }
        return value;
    }

    /** The value, or 0 when it is null. */
    public static int isNullInt(Integer value)
    {
        if (value == null) {
            return 0;
        }
        return value;
    }
}
