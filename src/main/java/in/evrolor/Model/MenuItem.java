package in.evrolor.model;

/**
 * An entry of the navigation sub-menu: its title and icon. The title also serves as the tag that
 * identifies the entry.
 */
public class MenuItem {

    private String menuTitle;
    private int menuIcon;

    public MenuItem(String menuTitle, int menuIcon) {
        this.menuTitle = menuTitle;
        this.menuIcon = menuIcon;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuTag() {
        return menuTitle;
    }
}
