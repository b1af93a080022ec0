/*
 * Declares the eight text views and the one Result variable of a flexi-pack list item, and
 * inflates that item's layout. The concrete subclass passes the view instances through the
 * protected constructor and implements setResult. Callers usually use the three-argument inflate,
 * which hands the default binding component to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.models.ominiwatcho.Result;

public abstract class FlexiPackItemBinding extends ViewDataBinding {
  public final AppCompatTextView actionPackDetails;

  public final AppCompatTextView discountLabel;

  public final AppCompatTextView durationLabel;

  public final AppCompatTextView planDescriptionLabel;

  public final AppCompatTextView planNameLabel;

  public final AppCompatTextView priceLabel;

  public final AppCompatTextView savingsLabel;

  public final AppCompatTextView tranIdText;

  /**
   * Holds the last Result given to setResult; it stays null until the first call, and
   * FlexiPackItemBindingImpl reads it only when a binding pass runs.
   */
  protected Result mResult;

  protected FlexiPackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionPackDetails, AppCompatTextView discountLabel,
      AppCompatTextView durationLabel, AppCompatTextView planDescriptionLabel,
      AppCompatTextView planNameLabel, AppCompatTextView priceLabel, AppCompatTextView savingsLabel,
      AppCompatTextView tranIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPackDetails = actionPackDetails;
    this.discountLabel = discountLabel;
    this.durationLabel = durationLabel;
    this.planDescriptionLabel = planDescriptionLabel;
    this.planNameLabel = planNameLabel;
    this.priceLabel = priceLabel;
    this.savingsLabel = savingsLabel;
    this.tranIdText = tranIdText;
  }

  /**
   * FlexiPackItemBindingImpl stores the value and schedules a rebind, so the views change on the
   * next binding pass and not during this call.
   */
  public abstract void setResult(Result result);

  public static FlexiPackItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexiPackItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_watcho_flexi_pack and returns its binding; attachToRoot keeps its usual
    // LayoutInflater meaning, so root can still give layout parameters when it is false.
    return ViewDataBinding.<FlexiPackItemBinding>inflateInternal(inflater, in.evrolor.activity.R.layout.item_watcho_flexi_pack, root, attachToRoot, component);
  }
}
