/*
 * Abstract binding for a signup form. It holds final references to the form's twenty-two views:
 * paired TextInputLayout and TextInputEditText fields for name, mobile, email, address, city, pin,
 * referral and password, plus a gender radio group with its two buttons, an image, a title and a
 * submit button. A concrete subclass supplies the views through the constructor and implements
 * setViewModel to store the bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.evrolor.gsb_data.ui.viewmodel.GsbSignupViewModel;

public abstract class GsbSignupBinding extends ViewDataBinding {
    /**
     * Layout and edit-text fields are paired by prefix, such as addressLayout with
     * addressEditText. Both are non-null final references set once in the constructor.
     */
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputEditText addressEditText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final TextInputEditText cityEditText;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailEditText;
    /**
     * The radio buttons are stored individually as well as through genderGroup, which gives direct
     * access to each choice.
     */
    @NonNull
    public final RadioButton femaleRadioButton;
    @NonNull
    public final RadioGroup genderGroup;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RadioButton maleRadioButton;
    @NonNull
    public final TextInputLayout mobileLayout;
    @NonNull
    public final TextInputEditText mobileEditText;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout pinLayout;
    @NonNull
    public final TextInputEditText pinEditText;
    @NonNull
    public final TextInputLayout referralLayout;
    @NonNull
    public final TextInputEditText referralEditText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected GsbSignupViewModel viewModel;

    /**
     * Null is allowed by the annotation, so any code that reads viewModel has to handle null.
     */
    public abstract void setViewModel(@Nullable GsbSignupViewModel gsbSignupViewModel);

    /**
     * The parameter order (image, button, edit texts and radio buttons interleaved, group,
     * layouts, title) differs from the field order. Subclasses must pass views in exactly this
     * order: the eight edit texts, the two radio buttons and the eight layouts share types, so a
     * swap would compile and bind the wrong field.
     */
    protected GsbSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, Button submitButton, TextInputEditText nameEditText, TextInputEditText mobileEditText, RadioButton maleRadioButton, TextInputEditText emailEditText, TextInputEditText addressEditText, RadioButton femaleRadioButton, TextInputEditText cityEditText, TextInputEditText pinEditText, RadioGroup genderGroup, TextInputEditText referralEditText, TextInputEditText passwordEditText, TextInputLayout nameLayout, TextInputLayout mobileLayout, TextInputLayout emailLayout, TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout pinLayout, TextInputLayout referralLayout, TextInputLayout passwordLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.submitButton = submitButton;
        this.nameEditText = nameEditText;
        this.mobileEditText = mobileEditText;
        this.maleRadioButton = maleRadioButton;
        this.emailEditText = emailEditText;
        this.addressEditText = addressEditText;
        this.femaleRadioButton = femaleRadioButton;
        this.cityEditText = cityEditText;
        this.pinEditText = pinEditText;
        this.genderGroup = genderGroup;
        this.referralEditText = referralEditText;
        this.passwordEditText = passwordEditText;
        this.nameLayout = nameLayout;
        this.mobileLayout = mobileLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.pinLayout = pinLayout;
        this.referralLayout = referralLayout;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
    }
}
