/*
 * Holds final references to the thirteen views of the activity_watcho_voucher_rec layout: two
 * AppCompatButtons, two TextInputLayouts, two TextInputEditTexts, an EditText, an ImageView, a
 * Toolbar, a RelativeLayout and three LinearLayouts. The constructor assigns each argument to its
 * field. The static inflate methods build the binding by inflating that layout with no parent
 * through the data binding library, and the one-argument form uses the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.evrolor.activity.R;

public abstract class WatchoVoucherRecBinding extends ViewDataBinding {
  public final AppCompatButton actionRecharge;

  public final TextInputLayout amountTxtinputLayout;

  public final LinearLayout amountll;

  public final TextInputLayout eprsTxtinputLayout;

  public final LinearLayout eprsll;

  public final TextInputEditText eprstxt;

  public final LinearLayout mainll;

  public final Toolbar toolbar;

  public final TextInputEditText txtamt;

  public final ImageView verifyvoucher;

  public final EditText vouchertxt;

  public final AppCompatButton voucherverifybtn;

  public final RelativeLayout watchoamtll;

  /**
   * Parameters run in field-name order, with uppercase letters sorting before lowercase
   * (amountTxtinputLayout before amountll). A subclass must pass its views in this order, whatever
   * their slot numbers.
   */
  protected WatchoVoucherRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionRecharge, TextInputLayout amountTxtinputLayout, LinearLayout amountll,
      TextInputLayout eprsTxtinputLayout, LinearLayout eprsll, TextInputEditText eprstxt,
      LinearLayout mainll, Toolbar toolbar, TextInputEditText txtamt, ImageView verifyvoucher,
      EditText vouchertxt, AppCompatButton voucherverifybtn, RelativeLayout watchoamtll) {
    // All thirteen views are assigned after the ViewDataBinding constructor returns, and none is
    // checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRecharge = actionRecharge;
    this.amountTxtinputLayout = amountTxtinputLayout;
    this.amountll = amountll;
    this.eprsTxtinputLayout = eprsTxtinputLayout;
    this.eprsll = eprsll;
    this.eprstxt = eprstxt;
    this.mainll = mainll;
    this.toolbar = toolbar;
    this.txtamt = txtamt;
    this.verifyvoucher = verifyvoucher;
    this.vouchertxt = vouchertxt;
    this.voucherverifybtn = voucherverifybtn;
    this.watchoamtll = watchoamtll;
  }

  public static WatchoVoucherRecBinding inflate(LayoutInflater inflater) {
    // Callers that hold no component use this form, and it resolves the library's default one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchoVoucherRecBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached, and the
    // caller must attach it to a view hierarchy before it is shown.
    return (WatchoVoucherRecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_watcho_voucher_rec, null, false, component);
  }
}
