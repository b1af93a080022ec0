package in.evrolor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS User Consent broadcast (SMS_RETRIEVED). On success the listener gets the
 * consent intent to start; on timeout it gets onFailure.
 */
public class OTPReceiver extends BroadcastReceiver {

    public interface OtpListener {
        void onSuccess(Intent intent);

        void onFailure();
    }

    public OtpListener otpListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || otpListener == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                if (consentIntent != null) {
                    otpListener.onSuccess(consentIntent);
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onFailure();
                break;
            default:
                break;
        }
    }
}
