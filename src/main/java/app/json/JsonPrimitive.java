/*
 * JSON scalar holding exactly one non-null Boolean, Number or String. The getters convert between
 * these forms; for example, the string "42" read with getAsInt gives 42. Equality treats integral
 * types by long value and other numbers by double value, so Integer 1 equals Long 1.
 */
package app.json;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class JsonPrimitive extends HubMessage {
    private final Object value;

    public JsonPrimitive(Boolean bool) {
        // checkNotNull throws on null, so value is never null through these constructors.
        this.value = $Gson$Preconditions.checkNotNull(bool);
    }

    public JsonPrimitive(Number number) {
        this.value = $Gson$Preconditions.checkNotNull(number);
    }

    public JsonPrimitive(String string) {
        this.value = $Gson$Preconditions.checkNotNull(string);
    }

    /**
     * BigInteger counts as integral. Float, Double and other Number types do not, so they use the
     * double comparison in equals.
     */
    private static boolean isIntegral(JsonPrimitive primitive) {
        Object primitiveValue = primitive.value;
        if (!(primitiveValue instanceof Number)) {
            return false;
        } else {
            Number number = (Number)primitiveValue;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
        }
    }

    public boolean getAsBoolean() {
        // Non-boolean values go through parseBoolean on their string form. "TRUE" gives true,
        // while "yes" or the number 1 gives false.
        return this.isBoolean() ? (Boolean)this.value : Boolean.parseBoolean(this.getAsString());
    }

    public double getAsDouble() {
        // A non-numeric string makes Double.parseDouble throw NumberFormatException.
        return this.isNumber() ? this.getAsNumber().doubleValue() : Double.parseDouble(this.getAsString());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && JsonPrimitive.class == other.getClass()) {
            JsonPrimitive otherPrimitive = (JsonPrimitive)other;
            if (this.value == null) {
                return otherPrimitive.value == null;
            } else if (isIntegral(this) && isIntegral(otherPrimitive)) {
                return this.getAsNumber().longValue() == otherPrimitive.getAsNumber().longValue();
            } else if (this.value instanceof Number && otherPrimitive.value instanceof Number) {
                double a = this.getAsNumber().doubleValue();
                double b = otherPrimitive.getAsNumber().doubleValue();
                return a == b || Double.isNaN(a) && Double.isNaN(b);
            } else {
                return this.value.equals(otherPrimitive.value);
            }
        } else {
            return false;
        }
    }

    public int getAsInt() {
        // Numbers are truncated by intValue (2.9 gives 2), but the string "2.9" makes parseInt
        // throw NumberFormatException.
        return this.isNumber() ? this.getAsNumber().intValue() : Integer.parseInt(this.getAsString());
    }

    public int hashCode() {
        if (this.value == null) {
            return 31;
        } else {
            long value;
            if (isIntegral(this)) {
                value = this.getAsNumber().longValue();
                // Folds the high 32 bits into the low ones, so Integer 1 and Long 1 hash alike,
                // matching equals.
                return (int)(value ^ value >>> 32);
            } else if (this.value instanceof Number) {
                value = Double.doubleToLongBits(this.getAsNumber().doubleValue());
                return (int)(value ^ value >>> 32);
            } else {
                return this.value.hashCode();
            }
        }
    }

    public String getAsString() {
        if (this.isNumber()) {
            return this.getAsNumber().toString();
        } else if (this.isBoolean()) {
            return ((Boolean)this.value).toString();
        } else {
            return (String)this.value;
        }
    }

    public long getAsLong() {
        return this.isNumber() ? this.getAsNumber().longValue() : Long.parseLong(this.getAsString());
    }

    public Number getAsNumber() {
        // A String value is wrapped so it is parsed only when used. A Boolean value fails the cast
        // to Number.
        return (Number)(this.value instanceof String ? new LazilyParsedNumber((String)this.value) : (Number)this.value);
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public boolean isString() {
        return this.value instanceof String;
    }
}
