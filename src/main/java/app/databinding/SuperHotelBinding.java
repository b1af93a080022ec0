/*
 * Declares the view fields of a hotel form screen and inflates the layout that produces it. The
 * screen holds two buttons, a card, three text inputs with one input layout, a spinner, eight text
 * views and a toolbar. inflate passes the default binding component to inflateWithComponent, which
 * inflates the layout through the data binding library and casts the result to this type. The
 * inflated root has no parent, so the caller must add getRoot() to a view hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SuperHotelBinding extends ViewDataBinding {
  public final AppCompatButton buttonOne;

  public final AppCompatButton buttonTwo;

  public final CardView cardView;

  public final TextInputEditText inputOne;

  public final TextInputEditText inputThree;

  public final TextInputEditText inputTwo;

  public final TextInputLayout inputLayout;

  public final Spinner spinner;

  public final TextView textEight;

  public final TextView textFive;

  public final TextView textFour;

  public final TextView textOne;

  public final TextView textSeven;

  public final TextView textSix;

  public final TextView textThree;

  public final TextView textTwo;

  public final Toolbar toolbar;

  /**
   * Seventeen views are taken by position, in an order unlike the field declarations: for example
   * inputOne is third, while inputTwo and inputThree come much later. Same-typed arguments such as
   * the text views and the three inputs can be swapped without a compile error.
   */
  protected SuperHotelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonOne, AppCompatButton buttonTwo, TextInputEditText inputOne,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, Spinner spinner, TextInputEditText inputTwo, TextInputLayout inputLayout,
      Toolbar toolbar, TextView textSeven, TextView textEight, TextInputEditText inputThree,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.inputOne = inputOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.spinner = spinner;
    this.inputTwo = inputTwo;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.inputThree = inputThree;
    this.cardView = cardView;
  }

  /**
   * Inflates the layout with a null parent and attachToParent false, using the given binding
   * component. The cast throws ClassCastException if the binding produced for that layout is not a
   * SuperHotelBinding.
   */
  @Deprecated
  public static SuperHotelBinding inflateWithComponent(LayoutInflater inflater, Object component) {
    return (SuperHotelBinding) ViewDataBinding.inflateInternal(inflater, in.evrolor.activity.R.layout.activity_zing_super_hotal, null, false, component);
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(), so the returned binding depends
   * on whatever default has been set at the time of the call.
   */
  public static SuperHotelBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
