/*
 * Feeds a ViewPager with count pages, each a new PaymentReversalTertiaryFragment from newInstance,
 * whatever the position or type.
 */
package app.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.dashboard.PaymentReversalTertiaryFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    int count;
    String type;

    public TabPagerAdapter(String type, FragmentManager fragmentManager, int count) {
        // With this behaviour only the current page's fragment reaches the resumed state; the
        // others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        this.type = type;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // type must be non-null when page 0 is built; both branches return the same
                // fragment kind.
                if (type.equalsIgnoreCase("dl")) {
                    return PaymentReversalTertiaryFragment.newInstance();
                }else{
                    return PaymentReversalTertiaryFragment.newInstance();
                }
            case 1:
                return  PaymentReversalTertiaryFragment.newInstance();
            default:
                return  PaymentReversalTertiaryFragment.newInstance();

        }
    }
}
