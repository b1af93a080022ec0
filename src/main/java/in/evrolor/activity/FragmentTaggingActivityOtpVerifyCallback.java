/*
 * Handles the server's reply to an OTP check on the tagging screen. It hides the progress
 * indicator and passes the reply text through new AY().desDC. It maps the result to
 * ValidateVASOTPResponse with the Gson instance handed over by the click listener. On error code 0
 * it checks the customer RMN, the alternate mobile and the remarks, then calls the host's
 * submitTagging. All state comes through the click listener, which holds the host activity, the
 * dialog inputs, the dialog and the selected Result.
 */
package in.evrolor.activity;

import android.widget.Toast;

import com.google.gson.Gson;

import app.util.DialogHelper2;
import app.util.NullSafe;

import in.evrolor.models.validateVASOTP.ValidateVASOTPResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

class FragmentTaggingActivityOtpVerifyCallback implements Observer<String> {

    final Gson jsonMapper;
    final FragmentTaggingActivityOtpVerifyClickListener clickListener;


    FragmentTaggingActivityOtpVerifyCallback(FragmentTaggingActivityOtpVerifyClickListener clickListener, Gson jsonMapper) {
        this.clickListener = clickListener;
        this.jsonMapper = jsonMapper;
    }


    @Override
    public void onNext(String responseBody) {
        // Progress is hidden before anything else, so it also closes when the body is empty and
        // nothing more happens.
        clickListener.host.commonUtils.dismissProgress();
        if (responseBody.isEmpty()) {
            return;
        }
        String json = new String(new AY().desDC(responseBody));

        ValidateVASOTPResponse rsp = jsonMapper.fromJson(json, ValidateVASOTPResponse.class);


        // Any non-zero error code is treated as a wrong key: only a toast is shown and the dialog
        // stays open for another try.
        if (rsp.getErrorCode() == 0) {

            if (clickListener.host.subscriber.mobileNo.equalsIgnoreCase(""))
                clickListener.host.hostActivity.showAlert("Customer RMN not updated please update and try again");
            else if (clickListener.host.validateAlternateMobile(clickListener.mobileInput.getText().toString()) && clickListener.host.validateRemarks(clickListener.host.remarksEt.getText().toString())) {

                String tagMobileNo = clickListener.mobileInput.getText().toString();

                // An empty alternate number is sent to submitTagging as "NA".
                if (tagMobileNo.equalsIgnoreCase("") || tagMobileNo.length() == 0) {
                    tagMobileNo = "NA";
                }

                if (DialogHelper2.isNetworkAvailable(clickListener.host.hostActivity)) {
                    // The dialog closes only after the network check passes; without a connection
                    // it stays open and an alert is shown instead.
                    clickListener.dialog.dismiss();


                    // For service-related results, the remarks get warrantyData appended (null
                    // becomes empty), then a comma and serviceCharges. For example, "ok" + "" +
                    // ",150" gives "ok,150".
                    if (clickListener.result.getIsServiceRelated() == 1) {
                        String remarksEtText = clickListener.host.remarksEt.getText().toString() + NullSafe.nullToEmpty(clickListener.host.warrantyData);
                        String vc = "," + clickListener.host.serviceCharges;
                        clickListener.host.submitTagging(tagMobileNo, remarksEtText + vc, clickListener.result);
                    } else {
                        clickListener.host.submitTagging(tagMobileNo, clickListener.host.remarksEt.getText().toString(), clickListener.result);
                    }
                } else {
                    clickListener.host.hostActivity.showAlert("Please check your internet connection");
                }
            }


        } else {
            Toast.makeText(clickListener.host, "Please enter valid Dish Key", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onComplete() {
    }


    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Errors from the request end here: progress is hidden and the generic errorhandler message is
     * shown, and the dialog stays open.
     */
    @Override
    public void onError(Throwable e) {
        clickListener.host.commonUtils.dismissProgress();
        clickListener.host.hostActivity.showAlert(clickListener.host.getString(R.string.errorhandler));

    }


}
