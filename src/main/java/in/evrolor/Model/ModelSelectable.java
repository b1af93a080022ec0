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

    /** Options with the same name are one option: the filter screen looks them up with a probe that carries only a name. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ModelSelectable && java.util.Objects.equals(name, ((ModelSelectable) o).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }
}
