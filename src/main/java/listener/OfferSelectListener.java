package listener;

/**
 * Told by the offer list which row was tapped.
 */
public interface OfferSelectListener {
    void onOfferSelected(int position);
}
