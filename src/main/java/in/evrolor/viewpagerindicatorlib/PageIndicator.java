package in.evrolor.viewpagerindicatorlib;

import androidx.viewpager.widget.ViewPager;

/**
 * A view that shows which page of a ViewPager is current and follows its page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /** Binds the indicator to the pager; the pager must already have its adapter. */
    void setViewPager(ViewPager view);
}
