/*
 * Supplies GenFragment pages to a pager, each given its position and the same details object. The
 * page count starts as the number of titles, and titles repeat by modulo when the count is raised
 * above that.
 */
package in.evrolor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.evrolor.model.STBVCDetailByItemNo;
import in.evrolor.viewpagerindicatorlib.IconPagerAdapter;

class GenFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
  protected int[] icons;

  private String[] contentArray;
  private int mCount;

  private STBVCDetailByItemNo stbVCDetails;

  public GenFragmentAdapter(FragmentManager fm, String[] content, STBVCDetailByItemNo stbVCDetails) {
    super(fm);
    icons = new int[0];
    contentArray = content;
    mCount = contentArray.length;
    this.stbVCDetails = stbVCDetails;
  }

  @Override
  public Fragment getItem(int position) {
    // The modulo keeps the title index in range after setCount raises the count. With 3 titles,
    // position 4 uses title 1.
    return GenFragment.newInstance(contentArray[position % contentArray.length], position, stbVCDetails);
  }

  @Override
  public int getCount() {
    return mCount;
  }

  public void setCount(int count) {
    // Counts outside 1 to 10 are ignored and leave the pager unchanged.
    if (count > 0 && count <= 10) {
      mCount = count;
      notifyDataSetChanged();
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return contentArray[position % contentArray.length];
  }

  @Override
  public int getIconResId(int index) {
    // With no icons set it returns 0 for every index.
    return icons.length == 0 ? 0 : icons[index % icons.length];
  }
}
