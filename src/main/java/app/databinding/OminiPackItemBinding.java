/*
 * Declares the text views of a pack list item and a nullable Result that a subclass renders into
 * them. Data enters only through setResult, and the subclass computes texts and visibilities from
 * it when bindings run. The inflate overloads accept a parent and an attach flag, so an item can
 * be inflated against a container without being added to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;
import in.evrolor.models.ominiwatcho.Result;

public abstract class OminiPackItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionPackDetails;

  @NonNull
  public final AppCompatTextView subscribedLabel;

  @NonNull
  public final AppCompatTextView actualPriceText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView planDescriptionText;

  @NonNull
  public final AppCompatTextView planNameText;

  @NonNull
  public final AppCompatTextView transactionIdText;

  /**
   * Current item data set through setResult; null is allowed.
   */
  protected Result result;

  protected OminiPackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionPackDetails, AppCompatTextView subscribedLabel,
      AppCompatTextView actualPriceText, AppCompatTextView discountText,
      AppCompatTextView priceText, AppCompatTextView planDescriptionText,
      AppCompatTextView planNameText, AppCompatTextView transactionIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPackDetails = actionPackDetails;
    this.subscribedLabel = subscribedLabel;
    this.actualPriceText = actualPriceText;
    this.discountText = discountText;
    this.priceText = priceText;
    this.planDescriptionText = planDescriptionText;
    this.planNameText = planNameText;
    this.transactionIdText = transactionIdText;
  }

  /**
   * The shown implementation marks the binding dirty and requests a rebind, so views update on a
   * later pass rather than inside this call.
   */
  public abstract void setResult(@Nullable Result result);

  @NonNull
  public static OminiPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OminiPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the inflater use that parent's layout params
    // while leaving attachment to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_omini_pack, root, attachToRoot, component);
  }
}
