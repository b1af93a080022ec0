/*
 * Lets mixed list rows report whether each one is a section heading.
 */
package in.evrolor.model;

public interface SectionItemInterface {
    boolean isSection();
}
