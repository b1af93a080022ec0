/*
 * Holds one update text, set in the constructor and read back through getUpdate.
 */
package in.evrolor.component;

public class Card {
    private String update_text;

    public Card(String update_text) {
        this.update_text = update_text;
    }

    public String getUpdate() {
        return update_text;
    }
}
