package id;

import app.json.k_2;

import java.util.Locale;
import java.util.Map;

public class DetailModel {

    @g9.c_2("I")
    private String identifier;

    @g9.c_2("H")
    private boolean highlighted;

    @g9.c_2("R")
    private k_2 result;

    @g9.c_2("S")
    private Map<String, k_2> sections;

    @g9.c_2("D")
    private Object data;

    @g9.c_2("E")
    private String error;

    public String getError() {
        return error;
    }

    public Object getData() {
        return data;
    }

    public String getNormalizedIdentifier() {
        // Uses the default locale, so the result can differ by device locale, such as Turkish
        // dotted i; null stays null.
        return identifier == null ? null : identifier.toLowerCase(Locale.getDefault());
    }

    public k_2 getResult() {
        return result;
    }

    public Map<String, k_2> getSections() {
        return sections;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setError(String error) {
        this.error = error;
    }
}
