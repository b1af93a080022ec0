/*
 * Marks a list row as a section heading that carries only a fixed title, and isSection always
 * answers true.
 */
package in.evrolor.model;

public class SectionItem implements SectionItemInterface {

    private final String secttionTitle;

    public SectionItem(String secttionTitle) {
        this.secttionTitle = secttionTitle;
    }

    public String getSecttionTitle() {
        return secttionTitle;
    }

    @Override
    public boolean isSection() {
        return true;
    }

}
