/*
 * Abstract binding for a transfer screen. It keeps final references to twenty-one views, which a
 * subclass supplies through the constructor: a toolbar, an image, summary labels and values, two
 * dividers, four input layouts with their edit texts, and two buttons. Two static inflate methods
 * create the binding from a LayoutInflater. The one-argument form passes the library's default
 * binding component to the two-argument form, which inflates the transfer layout unattached to any
 * parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VcToVcTransferBinding extends ViewDataBinding {
    /**
     * Each input has a layout field and an edit-text field paired by name, such as pinLayout with
     * pinEditText.
     */
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatButton validateVcButton;
    @NonNull
    public final TextInputEditText pinEditText;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextInputEditText newVcNoEditText;
    @NonNull
    public final TextInputEditText remarksEditText;
    @NonNull
    public final TextInputEditText subscriberNameEditText;
    @NonNull
    public final TextInputLayout newVcNoLayout;
    @NonNull
    public final TextInputLayout pinLayout;
    @NonNull
    public final TextInputLayout remarksLayout;
    @NonNull
    public final TextInputLayout subscriberNameLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView transactionIdText;
    @NonNull
    public final AppCompatTextView transactionIdLabel;
    @NonNull
    public final AppCompatTextView transactionLabel;
    @NonNull
    public final AppCompatTextView vcNoLabel;
    /**
     * Both dividers are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;

    /**
     * The views are passed positionally, and many share a type, such as the four TextInputEditText
     * and six AppCompatTextView parameters. A subclass that swaps two of the same type still
     * compiles but binds the wrong field.
     */
    protected VcToVcTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton submitButton, AppCompatButton validateVcButton, TextInputEditText pinEditText, AppCompatImageView imageView, TextInputEditText newVcNoEditText, TextInputEditText remarksEditText, TextInputEditText subscriberNameEditText, TextInputLayout newVcNoLayout, TextInputLayout pinLayout, TextInputLayout remarksLayout, TextInputLayout subscriberNameLayout, Toolbar toolbar, AppCompatTextView amountText, TextView dateText, AppCompatTextView titleText, AppCompatTextView transactionIdText, AppCompatTextView transactionIdLabel, AppCompatTextView transactionLabel, AppCompatTextView vcNoLabel, View divider1, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.validateVcButton = validateVcButton;
        this.pinEditText = pinEditText;
        this.imageView = imageView;
        this.newVcNoEditText = newVcNoEditText;
        this.remarksEditText = remarksEditText;
        this.subscriberNameEditText = subscriberNameEditText;
        this.newVcNoLayout = newVcNoLayout;
        this.pinLayout = pinLayout;
        this.remarksLayout = remarksLayout;
        this.subscriberNameLayout = subscriberNameLayout;
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.transactionIdText = transactionIdText;
        this.transactionIdLabel = transactionIdLabel;
        this.transactionLabel = transactionLabel;
        this.vcNoLabel = vcNoLabel;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @NonNull
    public static VcToVcTransferBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // getDefaultComponent returns whatever component was set globally on DataBindingUtil,
        // which is null if none was set, and it is passed through unchanged.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VcToVcTransferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attachToParent false, the returned root is not attached anywhere,
        // and the caller must add it to a window or parent itself. The cast throws
        // ClassCastException if the binding created for this layout is not a
        // VcToVcTransferBinding.
        return (VcToVcTransferBinding) ViewDataBinding.inflateInternal(layoutInflater, in.evrolor.activity.R.layout.activity_vc_to_vc_transfer, null, false, obj);
    }
}
