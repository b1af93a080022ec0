/*
 * Pages a list of titles and builds a VcDetailPageFragment for each position, passing it that
 * title, the index and the shared detail object. The page count equals the number of titles.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ids.VcDetailPageFragment;

import in.evrolor.model.STBVCDetailByItemNo;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private int count;
    private STBVCDetailByItemNo detail;

    protected int[] tabIds = new int[0];  // no IDs

    public TabPagerAdapter(FragmentManager fm, String[] titles, STBVCDetailByItemNo detail) {
        super(fm);
        this.titles = titles;
        this.count = titles.length;
        this.detail = detail;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the array; with 3 titles, position 4 gives titles[1].
        return titles[position % titles.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentPagerAdapter calls this only when the
        // manager holds no fragment for that position.
        return VcDetailPageFragment.newInstance(titles[position % titles.length], position, detail);
    }
}
