/*
 * Holds eleven views as public final fields, filled by the protected constructor: an OtpTextView,
 * a ProgressBar, an ImageView, two RelativeLayouts, five TextViews and a Button. No inflate method
 * or variable is declared, so a subclass has to locate the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class OtpVerificationBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final OtpTextView otpView;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView titleText2;
    public final TextView titleText3;
    public final RelativeLayout wrapLayout;
    public final TextView wrapText;
    public final TextView wrapText1;
    public final Button wrapText2;

    /**
     * wrapText2 is a Button while wrapText and wrapText1 are TextViews, so the last argument must
     * be the button. The two RelativeLayouts, rootLayout and wrapLayout, would swap silently if
     * given out of order.
     */
    protected OtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, OtpTextView otpView, ProgressBar progressBar, RelativeLayout rootLayout, TextView titleText, TextView titleText2, TextView titleText3, RelativeLayout wrapLayout, TextView wrapText, TextView wrapText1, Button wrapText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.otpView = otpView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.titleText2 = titleText2;
        this.titleText3 = titleText3;
        this.wrapLayout = wrapLayout;
        this.wrapText = wrapText;
        this.wrapText1 = wrapText1;
        this.wrapText2 = wrapText2;
    }
}
