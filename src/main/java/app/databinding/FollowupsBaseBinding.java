/*
 * Holds the views of a follow-ups screen as public final fields. These are a toolbar, an add icon,
 * a registration button, a count text, a date-range row with start and end texts and icons, a
 * list, and a no-data text. A subclass constructor supplies every view once, and this class only
 * stores them for callers to read and update.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FollowupsBaseBinding extends ViewDataBinding {
  public final ImageView addIcon;

  public final LinearLayout dateSelectLayout;

  public final RecyclerView dealerList;

  public final Button dstRegistrationClick;

  public final ImageView endDateIcon;

  public final TextView endDateText;

  public final TextView followupCountText;

  public final RelativeLayout followupsLayout;

  public final TextView noDataText;

  public final ImageView startDateIcon;

  public final TextView startDateText;

  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order. For example, addIcon comes first and toolbar
   * last, while the three ImageView parameters and several TextView parameters sit at separate
   * positions. Passing two views of the same type in swapped positions would compile and store
   * each in the other's field, so callers must follow this exact list.
   */
  protected FollowupsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, LinearLayout dateSelectLayout, RecyclerView dealerList,
      Button dstRegistrationClick, ImageView endDateIcon, TextView endDateText,
      TextView followupCountText, RelativeLayout followupsLayout, TextView noDataText,
      ImageView startDateIcon, TextView startDateText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.dateSelectLayout = dateSelectLayout;
    this.dealerList = dealerList;
    this.dstRegistrationClick = dstRegistrationClick;
    this.endDateIcon = endDateIcon;
    this.endDateText = endDateText;
    this.followupCountText = followupCountText;
    this.followupsLayout = followupsLayout;
    this.noDataText = noDataText;
    this.startDateIcon = startDateIcon;
    this.startDateText = startDateText;
    this.toolbar = toolbar;
  }
}
