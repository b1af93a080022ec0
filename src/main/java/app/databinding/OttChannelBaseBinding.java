/*
 * Holds four views of a channel list as public final fields: two image views, a recycler view and
 * a title text view. A subclass constructor passes them in once, and nothing here changes them
 * later.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OttChannelBaseBinding extends ViewDataBinding {
  public final RecyclerView channelList;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final TextView watchBottomSheetTitle;

  /**
   * The constructor takes imageOne and imageTwo, both ImageView, next to each other. Swapping them
   * would compile and leave each field holding the other view.
   */
  protected OttChannelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, RecyclerView channelList,
      TextView watchBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelList = channelList;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.watchBottomSheetTitle = watchBottomSheetTitle;
  }
}
