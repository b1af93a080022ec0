/*
 * Exposes the views of the plan details screen as typed final fields: buttons, a series of cards,
 * inputs for name, mobile, email and a ticket value, a terms checkbox, and text views for plan,
 * price, amount, tax, total and status. It declares no variable and no setter, so code using it
 * writes view contents and listeners through these fields directly. A concrete subclass hands over
 * every view already located through the constructor, and callers obtain an instance through
 * inflate, which creates the screen without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.evrolor.activity.R;

public abstract class WatchoFlexiPlanDetailsBinding extends ViewDataBinding {
  /**
   * This binding attaches no click listeners; each button's action comes from the code that uses
   * it.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView fourthCard;

  /**
   * Nothing here reads or sets the checked state; callers query it through this field.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CardView fifthCard;

  /**
   * Declared as plain EditText, unlike the AppCompat and Material inputs that follow, so a
   * subclass may pass any EditText here.
   */
  @NonNull
  public final EditText ticketInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final LinearLayoutCompat filterLayout;

  @NonNull
  public final CardView sixthCard;

  @NonNull
  public final CardView seventhCard;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView planPriceText;

  @NonNull
  public final AppCompatTextView planNameText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView validityText;

  /**
   * Typed as plain TextView, unlike its AppCompatTextView neighbours, and its constructor
   * parameter is typed to match.
   */
  @NonNull
  public final TextView statusText;

  /**
   * No arithmetic links amount, tax and total in this class; callers set each text separately.
   */
  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView taxText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final AppCompatTextView footnoteText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Parameters are assigned to the fields of the same name. Many share a type, such as
   * AppCompatButton, CardView and AppCompatTextView, so a subclass call in the wrong order still
   * compiles but binds the wrong view.
   */
  protected WatchoFlexiPlanDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton primaryButton, CardView firstCard, CardView secondCard,
      AppCompatButton secondaryButton, AppCompatButton tertiaryButton, CardView thirdCard,
      AppCompatButton actionButton, CardView fourthCard, CheckBox termsCheckBox,
      LinearLayout optionsLayout, CardView fifthCard, EditText ticketInput,
      AppCompatEditText nameInput, AppCompatEditText mobileInput, TextInputEditText emailInput,
      LinearLayoutCompat filterLayout, CardView sixthCard, CardView seventhCard,
      LinearLayout footerLayout, LinearLayout contentLayout, RelativeLayout headerLayout,
      Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView planPriceText, AppCompatTextView planNameText,
      AppCompatTextView durationText, AppCompatTextView validityText, TextView statusText,
      AppCompatTextView amountText, AppCompatTextView taxText, AppCompatTextView totalText,
      AppCompatTextView noteText, AppCompatTextView detailsText, AppCompatTextView footnoteText,
      LinearLayout summaryLayout, CardView summaryCard, AppCompatButton submitButton) {
    // The base class is set up first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.thirdCard = thirdCard;
    this.actionButton = actionButton;
    this.fourthCard = fourthCard;
    this.termsCheckBox = termsCheckBox;
    this.optionsLayout = optionsLayout;
    this.fifthCard = fifthCard;
    this.ticketInput = ticketInput;
    this.nameInput = nameInput;
    this.mobileInput = mobileInput;
    this.emailInput = emailInput;
    this.filterLayout = filterLayout;
    this.sixthCard = sixthCard;
    this.seventhCard = seventhCard;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.planPriceText = planPriceText;
    this.planNameText = planNameText;
    this.durationText = durationText;
    this.validityText = validityText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.taxText = taxText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.detailsText = detailsText;
    this.footnoteText = footnoteText;
    this.summaryLayout = summaryLayout;
    this.summaryCard = summaryCard;
    this.submitButton = submitButton;
  }

  /**
   * Default-component overload; the returned root is not attached to any parent.
   */
  @NonNull
  public static WatchoFlexiPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the binding that inflateInternal returns for this layout is cast
   * to this type, so the layout must be bound to this class.
   */
  @NonNull
  @Deprecated
  public static WatchoFlexiPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_watcho_flexi_plan_details, null, false, component);
  }
}
