package in.evrolor.models.getzingalacartechannels;

/**
 * A genre key of the Zing pack screen and whether it is picked as filter.
 */
public class AlacrteKeyModel implements Comparable<AlacrteKeyModel> {

    private String key;

    private boolean selected;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The screen keeps the genres in a TreeMap, ordered and found by their key alone. */
    @Override
    public int compareTo(AlacrteKeyModel other) {
        return key.compareTo(other.key);
    }
}
