// Stand-in for in.aabhasjindal.otptextview.OtpTextView (the OtpView library, served only by JitPack).
// A field for a one-time code of OTP_LENGTH digits: it holds the code typed or set with setOTP, and
// tells the listener on every change and once the code is complete.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.resourceids.OtpInteractionListener;

public class OtpTextView extends FrameLayout {
    /** The app's codes are six digits (the SMS reader matches \d{6}). */
    public static final int OTP_LENGTH = 6;

    private EditText field;
    private OtpInteractionListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /** Builds the input field; calling it again keeps the field already built. */
    public void setup() {
        if (field != null) {
            return;
        }
        field = new EditText(getContext());
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(OTP_LENGTH)});
        field.setGravity(Gravity.CENTER);
        field.setHint("OTP");
        field.setLetterSpacing(0.5f);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) {
                    return;
                }
                otpListener.onInteractionListener();
                if (s.length() == OTP_LENGTH) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOtpListener(OtpInteractionListener otpListener) {
        this.otpListener = otpListener;
    }

    public OtpInteractionListener getOtpListener() {
        return otpListener;
    }

    /** Shows the code (cut to OTP_LENGTH characters); the listener hears of it as of typing. */
    public void setOTP(CharSequence otp) {
        field.setText(otp);
        field.setSelection(field.length());
    }

    public String getOTP() {
        return field.getText().toString();
    }

    public void requestFocusOTP() {
        field.requestFocus();
    }
}
