/*
 * Gson-mapped response with single-letter JSON keys for an identifier, a title, a message, an
 * items array and a map of named parts. A field stays null when its key is absent.
 */
package id;

import com.google.gson.JsonElement;

import java.util.Map;

public class ResponseModel {

    @com.google.gson.annotations.SerializedName("I")
    private String identifier;

    @com.google.gson.annotations.SerializedName("H")
    private String title;

    @com.google.gson.annotations.SerializedName("M")
    private String message;

    @com.google.gson.annotations.SerializedName("A")
    private JsonElement[] items;

    @com.google.gson.annotations.SerializedName("S")
    private Map<String, JsonElement> parts;

    /**
     * Returns the stored array itself, so changing its elements changes this model.
     */
    public JsonElement[] getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, JsonElement> getParts() {
        return parts;
    }

    public void setItems(JsonElement[] items) {
        this.items = items;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the given map reference as is, without copying it.
     */
    public void setParts(Map<String, JsonElement> parts) {
        this.parts = parts;
    }
}
