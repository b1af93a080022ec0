package in.evrolor.Model;

/**
 * A filter entry that can be ticked on the filter screen.
 */
public class ModelSelectable {

    private String id;

    private String name;

    private boolean selected;

    public ModelSelectable() {
    }

    public ModelSelectable(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
