/*
 * Holds four views as public final fields, assigned once by the protected constructor from the
 * views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class PinPaymentBinding extends ViewDataBinding {
  public final AppCompatEditText pinEditText;

  public final LinearLayout payUsingBothContainer;

  public final ProgressBar progressWallet;

  public final AppCompatButton withDishWallet;

  /**
   * Each parameter has a distinct type, so passing two views in the wrong order fails to compile
   * instead of binding the wrong widget.
   */
  protected PinPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText pinEditText, LinearLayout payUsingBothContainer, ProgressBar progressWallet,
      AppCompatButton withDishWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinEditText = pinEditText;
    this.payUsingBothContainer = payUsingBothContainer;
    this.progressWallet = progressWallet;
    this.withDishWallet = withDishWallet;
  }
}
