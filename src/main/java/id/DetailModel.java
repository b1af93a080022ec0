/*
 * Gson-mapped model of a response object whose JSON keys are single letters. Gson fills each field
 * by reflection from its key, and a missing key leaves the field null, or false for highlighted.
 * Only error can be changed after parsing.
 */
package id;

import com.google.gson.JsonElement;

import java.util.Locale;
import java.util.Map;

public class DetailModel {

    @com.google.gson.annotations.SerializedName("I")
    private String identifier;

    @com.google.gson.annotations.SerializedName("H")
    private boolean highlighted;

    @com.google.gson.annotations.SerializedName("R")
    private JsonElement result;

    @com.google.gson.annotations.SerializedName("S")
    private Map<String, JsonElement> sections;

    /**
     * Declared as Object, so Gson builds a generic value: a map for a JSON object, a list for an
     * array, Double for a number, and String or Boolean otherwise. Callers must cast it.
     */
    @com.google.gson.annotations.SerializedName("D")
    private Object data;

    @com.google.gson.annotations.SerializedName("E")
    private String error;

    public String getError() {
        return error;
    }

    public Object getData() {
        return data;
    }

    public String getNormalizedIdentifier() {
        // Uses the root locale, so the result is the same on every device locale, such as Turkish
        // dotted i; null stays null.
        return identifier == null ? null : identifier.toLowerCase(Locale.ROOT);
    }

    public JsonElement getResult() {
        return result;
    }

    public Map<String, JsonElement> getSections() {
        return sections;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setError(String error) {
        this.error = error;
    }
}
