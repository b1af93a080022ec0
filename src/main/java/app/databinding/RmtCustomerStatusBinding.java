/*
 * Declares the typed view fields for the activity_rmtcustomer_status layout. These are a toolbar,
 * five TextInputEditTexts each with a TextInputLayout, a spinner, a text view, two buttons and two
 * containers. A subclass finds the views and passes them to the protected constructor, which
 * stores each one in a public final field. The static inflate methods inflate the layout with no
 * parent and return the binding, so the caller must attach binding.getRoot() itself, for example
 * as an activity's content view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class RmtCustomerStatusBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned exactly once in the constructor. Callers read these
     * fields directly instead of calling findViewById.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnDone;
    @NonNull
    public final android.widget.Button btnRecharge;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat inputContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout thirdInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText fourthInput;
    @NonNull
    public final android.widget.RelativeLayout relativeContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fourthInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText fifthInput;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fifthInputLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Parameter order is the contract with subclasses, and it does not always put an input next to
     * its layout. secondInputLayout comes before secondInput, and relativeContainer sits between
     * fourthInput and fourthInputLayout. A subclass that assumes a tidier order would silently
     * swap neighbours of the same type.
     */
    protected RmtCustomerStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnDone
        , android.widget.Button btnRecharge
        , com.google.android.material.textfield.TextInputEditText firstInput
        , com.google.android.material.textfield.TextInputLayout firstInputLayout
        , androidx.appcompat.widget.LinearLayoutCompat inputContainer
        , com.google.android.material.textfield.TextInputLayout secondInputLayout
        , com.google.android.material.textfield.TextInputEditText secondInput
        , com.google.android.material.textfield.TextInputEditText thirdInput
        , com.google.android.material.textfield.TextInputLayout thirdInputLayout
        , com.google.android.material.textfield.TextInputEditText fourthInput
        , android.widget.RelativeLayout relativeContainer
        , com.google.android.material.textfield.TextInputLayout fourthInputLayout
        , com.google.android.material.textfield.TextInputEditText fifthInput
        , android.widget.Spinner spinner
        , android.widget.TextView textView
        , com.google.android.material.textfield.TextInputLayout fifthInputLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // super stores the component, root and local field count before the view fields below are
        // filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.btnRecharge = btnRecharge;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.inputContainer = inputContainer;
        this.secondInputLayout = secondInputLayout;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInput = fourthInput;
        this.relativeContainer = relativeContainer;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInput = fifthInput;
        this.spinner = spinner;
        this.textView = textView;
        this.fifthInputLayout = fifthInputLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RmtCustomerStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RmtCustomerStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with a null parent and attachToRoot false. The returned root
        // therefore has no parent and gets no layout params from one until the caller adds it
        // somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rmtcustomer_status, null, false, bindingComponent);
    }

}
