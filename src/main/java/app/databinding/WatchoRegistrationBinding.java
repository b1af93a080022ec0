/*
 * Declares the typed views of fragment_watcho_registration. These are four buttons, five
 * LinearLayouts, three EditTexts, a progress bar, a title text, a RadioGroup, two RadioButtons and
 * four TextViews. A subclass supplies them through the protected constructor, which stores each
 * one in a public final field. The static inflate methods inflate the layout into an optional
 * parent and return its binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class WatchoRegistrationBinding extends ViewDataBinding {

    /**
     * Fields are public so callers can reach views directly, such as binding.otpVerifyBtn. Each
     * one is assigned once from the constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton otpVerifyBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton resendOtpBtn;
    @NonNull
    public final android.widget.LinearLayout registerLinearLayout;
    @NonNull
    public final android.widget.LinearLayout llOTP;
    @NonNull
    public final android.widget.LinearLayout llReg;
    @NonNull
    public final android.widget.LinearLayout llbmc;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final android.widget.EditText number;
    @NonNull
    public final android.widget.EditText nibemail;
    @NonNull
    public final android.widget.LinearLayout rbLl;
    @NonNull
    public final android.widget.ProgressBar ottProgressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titletext;
    @NonNull
    public final android.widget.RadioButton radioMale;
    @NonNull
    public final android.widget.RadioButton radioFemale;
    @NonNull
    public final android.widget.RadioGroup radioSex;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvnumtext;
    @NonNull
    public final android.widget.TextView tvemail;
    @NonNull
    public final android.widget.TextView tvGender;
    /**
     * Parameters of the same type come in runs: four AppCompatButtons, four LinearLayouts, three
     * EditTexts, two RadioButtons and four TextViews. rbLl is a fifth LinearLayout that sits apart
     * from the other four. A subclass passing views in the wrong order compiles and runs but binds
     * fields to the wrong views.
     */
    protected WatchoRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , androidx.appcompat.widget.AppCompatButton cancelBtn
        , androidx.appcompat.widget.AppCompatButton otpVerifyBtn
        , androidx.appcompat.widget.AppCompatButton resendOtpBtn
        , android.widget.LinearLayout registerLinearLayout
        , android.widget.LinearLayout llOTP
        , android.widget.LinearLayout llReg
        , android.widget.LinearLayout llbmc
        , android.widget.EditText name
        , android.widget.EditText number
        , android.widget.EditText nibemail
        , android.widget.LinearLayout rbLl
        , android.widget.ProgressBar ottProgressBar
        , androidx.appcompat.widget.AppCompatTextView titletext
        , android.widget.RadioButton radioMale
        , android.widget.RadioButton radioFemale
        , android.widget.RadioGroup radioSex
        , android.widget.TextView tvName
        , android.widget.TextView tvnumtext
        , android.widget.TextView tvemail
        , android.widget.TextView tvGender
    ) {
        // super runs first with the component, root and local field count. The fields are then
        // assigned once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cancelBtn = cancelBtn;
        this.otpVerifyBtn = otpVerifyBtn;
        this.resendOtpBtn = resendOtpBtn;
        this.registerLinearLayout = registerLinearLayout;
        this.llOTP = llOTP;
        this.llReg = llReg;
        this.llbmc = llbmc;
        this.name = name;
        this.number = number;
        this.nibemail = nibemail;
        this.rbLl = rbLl;
        this.ottProgressBar = ottProgressBar;
        this.titletext = titletext;
        this.radioMale = radioMale;
        this.radioFemale = radioFemale;
        this.radioSex = radioSex;
        this.tvName = tvName;
        this.tvnumtext = tvnumtext;
        this.tvemail = tvemail;
        this.tvGender = tvGender;
    }

    @NonNull
    public static WatchoRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true the inflated view is
        // added to root; otherwise root, if non-null, only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WatchoRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This deprecated overload takes an explicit bindingComponent, which may be null. It
        // returns the binding that inflateInternal creates for fragment_watcho_registration.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watcho_registration, root, attachToRoot, bindingComponent);
    }

}
