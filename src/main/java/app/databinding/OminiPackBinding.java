/*
 * Exposes eleven views of the activity_omini_pack layout as public final fields and offers static
 * inflate methods that build the binding from that layout. The protected constructor only stores
 * the views it is given. Callers get a binding through inflate, which returns the binding the
 * data-binding runtime creates for the inflated layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class OminiPackBinding extends ViewDataBinding {
  public final LinearLayout commonFragmentContainer;

  public final CardView containerHeader;

  public final AppCompatImageView imgBrand;

  public final Toolbar toolbar;

  public final TextView tvBrand;

  public final TextView tvJourney;

  public final TextView tvLabelVc;

  public final TextView tvName;

  public final TextView tvRmn;

  public final TextView tvVcNo;

  public final TextView tvWatchoStatus;

  /**
   * Seven parameters are TextViews, so swapping two of them, such as tvName and tvRmn, still
   * compiles and binds the wrong text view; the subclass must keep this order.
   */
  protected OminiPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commonFragmentContainer, CardView containerHeader, AppCompatImageView imgBrand,
      Toolbar toolbar, TextView tvBrand, TextView tvJourney, TextView tvLabelVc, TextView tvName,
      TextView tvRmn, TextView tvVcNo, TextView tvWatchoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonFragmentContainer = commonFragmentContainer;
    this.containerHeader = containerHeader;
    this.imgBrand = imgBrand;
    this.toolbar = toolbar;
    this.tvBrand = tvBrand;
    this.tvJourney = tvJourney;
    this.tvLabelVc = tvLabelVc;
    this.tvName = tvName;
    this.tvRmn = tvRmn;
    this.tvVcNo = tvVcNo;
    this.tvWatchoStatus = tvWatchoStatus;
  }

  public static OminiPackBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OminiPackBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and not attached, so the caller must place getRoot()
    // itself, for example with setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_omini_pack,
      null, false, component);
  }
}
