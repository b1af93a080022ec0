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

/**
 * Base binding for the signup form. It holds the form views and a bindable GsbSignupViewModel that
 * the subclass sets.
 */
public abstract class GsbSignupBinding extends ViewDataBinding {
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
     * Implemented by the concrete binding. A null view model is allowed.
     */
    public abstract void setViewModel(@Nullable GsbSignupViewModel gsbSignupViewModel);

    /**
     * Edit texts and layouts are both ordered name, mobile, email, address, city, pin, referral,
     * password. The male radio button sits after mobile, the female one after address, and the
     * group after pin. The same-typed parameters can be swapped without a compile error, which
     * would bind a field to the wrong view.
     */
    protected GsbSignupBinding(Object obj, View view, int i, ImageView imageView, Button button, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, RadioButton radioButton, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, RadioButton radioButton2, TextInputEditText textInputEditText5, TextInputEditText textInputEditText6, RadioGroup radioGroup, TextInputEditText textInputEditText7, TextInputEditText textInputEditText8, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, TextInputLayout textInputLayout5, TextInputLayout textInputLayout6, TextInputLayout textInputLayout7, TextInputLayout textInputLayout8, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.submitButton = button;
        this.nameEditText = textInputEditText;
        this.mobileEditText = textInputEditText2;
        this.maleRadioButton = radioButton;
        this.emailEditText = textInputEditText3;
        this.addressEditText = textInputEditText4;
        this.femaleRadioButton = radioButton2;
        this.cityEditText = textInputEditText5;
        this.pinEditText = textInputEditText6;
        this.genderGroup = radioGroup;
        this.referralEditText = textInputEditText7;
        this.passwordEditText = textInputEditText8;
        this.nameLayout = textInputLayout;
        this.mobileLayout = textInputLayout2;
        this.emailLayout = textInputLayout3;
        this.addressLayout = textInputLayout4;
        this.cityLayout = textInputLayout5;
        this.pinLayout = textInputLayout6;
        this.referralLayout = textInputLayout7;
        this.passwordLayout = textInputLayout8;
        this.titleText = textView;
    }
}
