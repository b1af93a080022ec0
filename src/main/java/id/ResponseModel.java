package id;

import app.json.k_2;

import java.util.Map;

public class ResponseModel {

    /**
     * The same letters mean different things per class: "H" is a title string here but a boolean
     * in DetailModel.
     */
    @g9.c_2("I")
    private String identifier;

    @g9.c_2("H")
    private String title;

    @g9.c_2("M")
    private String message;

    @g9.c_2("A")
    private k_2[] items;

    @g9.c_2("S")
    private Map<String, k_2> parts;

    /**
     * Returns the stored array itself, which is null until set.
     */
    public k_2[] getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, k_2> getParts() {
        return parts;
    }

    public void setItems(k_2[] items) {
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

    public void setParts(Map<String, k_2> parts) {
        this.parts = parts;
    }
}
