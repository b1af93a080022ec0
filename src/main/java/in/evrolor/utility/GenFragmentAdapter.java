package in.evrolor.utility;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.evrolor.activity.GenFragment;
import in.evrolor.model.STBVCDetailByItemNo;

/**
 * Pager adapter for the STB/VC detail tabs: one GenFragment per title, each given the same
 * details object.
 */
public class GenFragmentAdapter extends FragmentPagerAdapter {

    private final String[] contentArray;
    private final STBVCDetailByItemNo stbVCDetails;

    public GenFragmentAdapter(FragmentManager fm, String[] content, STBVCDetailByItemNo stbVCDetails) {
        super(fm);
        this.contentArray = content;
        this.stbVCDetails = stbVCDetails;
    }

    @Override
    public Fragment getItem(int position) {
        return GenFragment.newInstance(contentArray[position], position, stbVCDetails);
    }

    @Override
    public int getCount() {
        return contentArray.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return contentArray[position];
    }
}
