package in.evrolor.viewpagerindicatorlib;

/**
 * A pager adapter that also gives an icon for each page.
 */
public interface IconPagerAdapter {
    /** Drawable resource id of the icon of the page at index. */
    int getIconResId(int index);

    int getCount();
}
