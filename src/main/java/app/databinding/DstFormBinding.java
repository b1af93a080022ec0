/*
 * Holds typed references to the widgets of a form, plus a slot for a DstViewmodel used by
 * data-bound expressions. A concrete subclass looks up the views and passes them to the protected
 * constructor. That constructor stores each one once in a public final field, and the subclass
 * also implements setViewModel. Callers can use the fields as soon as the binding exists. Adding
 * or removing a widget changes the constructor's parameter list, which any subclass must match
 * argument by argument.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.evrolor.gsb_data.ui.viewmodel.DstViewmodel;

public abstract class DstFormBinding extends ViewDataBinding {
  public final ImageView imageBack;

  public final Button submitButton;

  public final TextInputEditText inputFirst;

  public final TextView labelTitle;

  public final TextInputEditText inputSecond;

  public final TextInputEditText inputThird;

  public final TextInputEditText inputFourth;

  public final TextInputEditText inputFifth;

  public final TextInputEditText inputSixth;

  /**
   * Typed as AppCompatEditText, unlike the eleven TextInputEditText inputs, so code that handles
   * every input together can rely only on AppCompatEditText, the supertype both share.
   */
  public final AppCompatEditText inputSeventh;

  public final TextInputEditText inputEighth;

  public final ImageView iconRight;

  public final ImageView iconLeft;

  public final TextInputEditText inputNinth;

  public final LinearLayout containerFirst;

  public final LinearLayout containerSecond;

  public final TextInputEditText inputTenth;

  public final TextView labelOne;

  public final TextInputEditText inputEleventh;

  /**
   * The three RadioGroups and eight RadioButtons are stored separately; nothing here records which
   * button belongs to which group, so that pairing comes only from the layout.
   */
  public final RadioGroup groupFirst;

  public final RadioGroup groupSecond;

  public final RadioGroup groupThird;

  public final RadioButton radioFirst;

  public final RadioButton radioSecond;

  public final RadioButton radioThird;

  public final RadioButton radioFourth;

  public final RadioButton radioFifth;

  public final RadioButton radioSixth;

  public final RadioButton radioSeventh;

  public final RadioButton radioEighth;

  public final TextInputEditText inputTwelfth;

  public final Spinner spinnerType;

  /**
   * The eleven TextInputLayout wrappers are held apart from the twelve inputs, and the constructor
   * does not pair a layout with an input, so the ordinal names alone do not tell which wrapper
   * holds which field.
   */
  public final TextInputLayout layoutFirst;

  public final TextInputLayout layoutSecond;

  public final TextInputLayout layoutThird;

  public final TextInputLayout layoutFourth;

  public final TextInputLayout layoutFifth;

  public final TextInputLayout layoutSixth;

  public final TextInputLayout layoutSeventh;

  public final TextInputLayout layoutEighth;

  public final TextInputLayout layoutNinth;

  public final TextInputLayout layoutTenth;

  public final TextInputLayout layoutEleventh;

  public final TextView labelTwo;

  /**
   * Not assigned by the constructor, so it stays null until a subclass's setViewModel fills it;
   * code that reads it must allow for null before then.
   */
  protected DstViewmodel mViewModel;

  /**
   * A subclass must pass the widgets in exactly this order. Many neighbouring parameters share a
   * type, such as inputSecond and inputThird, so swapping them still compiles and binds the wrong
   * widget. _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * watches.
   */
  protected DstFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, Button submitButton, TextInputEditText inputFirst, TextView labelTitle,
      TextInputEditText inputSecond, TextInputEditText inputThird, TextInputEditText inputFourth,
      TextInputEditText inputFifth, TextInputEditText inputSixth, AppCompatEditText inputSeventh,
      TextInputEditText inputEighth, ImageView iconRight, ImageView iconLeft,
      TextInputEditText inputNinth, LinearLayout containerFirst, LinearLayout containerSecond,
      TextInputEditText inputTenth, TextView labelOne, TextInputEditText inputEleventh,
      RadioGroup groupFirst, RadioGroup groupSecond, RadioGroup groupThird, RadioButton radioFirst,
      RadioButton radioSecond, RadioButton radioThird, RadioButton radioFourth,
      RadioButton radioFifth, RadioButton radioSixth, RadioButton radioSeventh,
      RadioButton radioEighth, TextInputEditText inputTwelfth, Spinner spinnerType,
      TextInputLayout layoutFirst, TextInputLayout layoutSecond, TextInputLayout layoutThird,
      TextInputLayout layoutFourth, TextInputLayout layoutFifth, TextInputLayout layoutSixth,
      TextInputLayout layoutSeventh, TextInputLayout layoutEighth, TextInputLayout layoutNinth,
      TextInputLayout layoutTenth, TextInputLayout layoutEleventh, TextView labelTwo) {
    // Java requires the super call to come first; no field is read while they are assigned, so the
    // order of the assignments below does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.submitButton = submitButton;
    this.inputFirst = inputFirst;
    this.labelTitle = labelTitle;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.inputFourth = inputFourth;
    this.inputFifth = inputFifth;
    this.inputSixth = inputSixth;
    this.inputSeventh = inputSeventh;
    this.inputEighth = inputEighth;
    this.iconRight = iconRight;
    this.iconLeft = iconLeft;
    this.inputNinth = inputNinth;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.inputTenth = inputTenth;
    this.labelOne = labelOne;
    this.inputEleventh = inputEleventh;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioFourth = radioFourth;
    this.radioFifth = radioFifth;
    this.radioSixth = radioSixth;
    this.radioSeventh = radioSeventh;
    this.radioEighth = radioEighth;
    this.inputTwelfth = inputTwelfth;
    this.spinnerType = spinnerType;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.layoutEighth = layoutEighth;
    this.layoutNinth = layoutNinth;
    this.layoutTenth = layoutTenth;
    this.layoutEleventh = layoutEleventh;
    this.labelTwo = labelTwo;
  }

  /**
   * Abstract, so how the model is kept in mViewModel and which views it updates is up to the
   * subclass.
   */
  public abstract void setViewModel(DstViewmodel viewModel);
}
