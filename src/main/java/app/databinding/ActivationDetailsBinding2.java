/*
 * Holds typed references to the views of the activation search layout, including a nested binding
 * for an included details view, plus a nullable activation result that a subclass forwards into
 * that nested view. A subclass constructor receives every view already located and stores each in
 * the matching final field. Callers get an instance through the static inflate methods and pass
 * data in through setActivationDetails, whose implementation decides when the nested view rebinds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;
import in.evrolor.models.activation_details.ActivationDetailsResult;

public abstract class ActivationDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton searchButton;

  @NonNull
  public final LinearLayout custIdLayout;

  /**
   * Nested binding for the included details layout, not a View, so data reaches it only when it is
   * forwarded explicitly.
   */
  @NonNull
  public final ActivationDetailsBinding activationDetailsView;

  @NonNull
  public final EditText rmnInput;

  @NonNull
  public final EditText ticketNoInput;

  @NonNull
  public final EditText voucherInput;

  @NonNull
  public final LinearLayout orLayout1;

  @NonNull
  public final LinearLayout orLayout2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rtnLayout;

  @NonNull
  public final LinearLayout serialNoLayout;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView orText1;

  @NonNull
  public final TextView orText2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Last value given to setActivationDetails; it may be null and is read by the subclass when
   * bindings execute.
   */
  protected ActivationDetailsResult details;

  /**
   * Each parameter after the first three is assigned to the field of the same name. Several share
   * a type, such as EditText, LinearLayout and ProgressBar, so a subclass that passes them in the
   * wrong order still compiles but binds the wrong widget.
   */
  protected ActivationDetailsBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton searchButton, LinearLayout custIdLayout,
      ActivationDetailsBinding activationDetailsView, EditText rmnInput, EditText ticketNoInput,
      EditText voucherInput, LinearLayout orLayout1, LinearLayout orLayout2,
      ProgressBar progressBar, LinearLayout rtnLayout, LinearLayout serialNoLayout,
      ProgressBar spinner, TextView orText1, TextView orText2, Toolbar toolbar) {
    // The third argument is the number of observed local fields; the shown subclass passes 1 and
    // handles local field id 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.custIdLayout = custIdLayout;
    this.activationDetailsView = activationDetailsView;
    this.rmnInput = rmnInput;
    this.ticketNoInput = ticketNoInput;
    this.voucherInput = voucherInput;
    this.orLayout1 = orLayout1;
    this.orLayout2 = orLayout2;
    this.progressBar = progressBar;
    this.rtnLayout = rtnLayout;
    this.serialNoLayout = serialNoLayout;
    this.spinner = spinner;
    this.orText1 = orText1;
    this.orText2 = orText2;
    this.toolbar = toolbar;
  }

  /**
   * The shown implementation stores the value, including null, marks it dirty and requests a
   * rebind, so the views change on a later pass rather than inside this call.
   */
  public abstract void setActivationDetails(@Nullable ActivationDetailsResult details);

  /**
   * Convenience overload that uses the default binding component.
   */
  @NonNull
  public static ActivationDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place the returned root
   * view into the hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivationDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_activation_search, null, false, component);
  }
}
