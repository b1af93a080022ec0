package listener;

/**
 * Reports the position tapped in a list. The list adapters report through onItemSelected or
 * onItemClick, and each screen overrides the one it handles; both lead to onGeographySelected
 * unless overridden.
 */
public interface GeographyListener {

    default void onGeographySelected(int position) {
    }

    default void onItemSelected(int position) {
        onGeographySelected(position);
    }

    default void onItemClick(int position) {
        onGeographySelected(position);
    }
}
