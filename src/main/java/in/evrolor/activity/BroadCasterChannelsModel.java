/*
 * Holds one broadcaster channel's name and cost, both kept as text, plus whether it is currently
 * selected. It is a plain value holder with no checks.
 */
package in.evrolor.activity;

public class BroadCasterChannelsModel {
    private String _name, cost;
    private boolean isSelected;

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }


}
