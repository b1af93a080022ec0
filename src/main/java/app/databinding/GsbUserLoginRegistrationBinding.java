/*
 * Declares typed references to a login and registration screen's views: login, registration and
 * sign-up layouts, two text views and a submit button. The static inflate methods build the view
 * tree from activity_gsbuser_login_and_registration with no parent and no attachment, then cast
 * the result to this type. The caller must place the returned root itself, for example as a
 * content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class GsbUserLoginRegistrationBinding extends ViewDataBinding {
    public final TextView accountText;
    public final LinearLayout loginLayout;
    public final LinearLayout registrationLayout;
    public final LinearLayout signUpLayout;
    public final TextView signUpText;
    public final AppCompatButton submitLogin;

    protected GsbUserLoginRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountText, LinearLayout loginLayout, LinearLayout registrationLayout, LinearLayout signUpLayout, TextView signUpText, AppCompatButton submitLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountText = accountText;
        this.loginLayout = loginLayout;
        this.registrationLayout = registrationLayout;
        this.signUpLayout = signUpLayout;
        this.signUpText = signUpText;
        this.submitLogin = submitLogin;
    }

    public static GsbUserLoginRegistrationBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component, which stays null unless one has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GsbUserLoginRegistrationBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach set to false returns a detached root. The cast succeeds only
        // if the layout maps to this binding type.
        return (GsbUserLoginRegistrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gsbuser_login_and_registration, null, false, bindingComponent);
    }
}
