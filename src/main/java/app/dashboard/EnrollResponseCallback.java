/*
 * Receives the single string reply to an enrollment confirmation request as an RxJava Observer. It
 * carries the amount and code that a later recharge will need. onNext converts the body, parses it
 * with Gson and, on success with a message, shows an alert that cannot be cancelled; its Ok button
 * goes on to the recharge step. A failed or empty reply goes straight to that step. onError and
 * onComplete hide the loading layout, and onError also re-enables the submit buttons.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;

import in.evrolor.Model.EnrollConfirmationMessageResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EnrollResponseCallback implements Observer<String> {
    final DashboardFragment fragment;
    final Gson jsonHelper;
    /**
     * amount and code are passed unchanged to performInstantRecharge, either here or through
     * RetryClickListener.
     */
    final int amount;
    final int code;

    EnrollResponseCallback(DashboardFragment owner, Gson json, int amountValue, int codeValue) {
        fragment = owner;
        jsonHelper = json;
        amount = amountValue;
        code = codeValue;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String responseBody) {
        try {
            if (fragment.dashboardActivity != null) {
                fragment.loadingLayout.setVisibility(View.GONE);
                AY mNativeDesObj = new AY();
                String mNDResponse = new String(mNativeDesObj.desDC(responseBody));

                EnrollConfirmationMessageResponse enrollConfirmationMessageResponse = jsonHelper.fromJson(mNDResponse, EnrollConfirmationMessageResponse.class);
                // Success needs error code 0 and a non-empty result list, and only the first
                // result is used.
                if (enrollConfirmationMessageResponse.getErrorCode() == 0 && enrollConfirmationMessageResponse.getResult() != null && enrollConfirmationMessageResponse.getResult().size() > 0) {
                    // dialogAction is stored even when the message text is null; in that case no
                    // alert appears and no recharge starts.
                    fragment.dialogAction = enrollConfirmationMessageResponse.getResult().get(0).getFeedBackFormEnableFlag();
                    if (enrollConfirmationMessageResponse.getResult().get(0).getMessageText() != null) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(fragment.dashboardActivity);
                        builder1.setMessage(enrollConfirmationMessageResponse.getResult().get(0).getMessageText())
                                .setCancelable(false)
                                .setPositiveButton("Ok", new RetryClickListener(this));
                        AlertDialog alert = builder1.create();
                        try {
                            alert.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // On failure the buttons are disabled to block repeat submits, and a recharge
                    // starts only for a non-null entity type other than FOS, compared ignoring
                    // case. For FOS the buttons stay disabled.
                    if (fragment.dashboardActivity.checkInternet()) {
                        fragment.submitButton.setEnabled(false);
                        fragment.confirmButton2.setEnabled(false);
                        if (fragment.entityType != null && !fragment.entityType.equalsIgnoreCase("FOS")) {
                            fragment.performInstantRecharge(amount, code);
                        }
                    } else {
                        // With no connection the buttons are re-enabled so the user can try again
                        // once online.
                        fragment.submitButton.setEnabled(true);
                        fragment.confirmButton2.setEnabled(true);
                        fragment.dashboardActivity.showAlert(fragment.getResources().getString(R.string.msg_no_Internet));
                    }
                }
            } else {
                fragment.submitButton.setEnabled(true);
                fragment.confirmButton2.setEnabled(true);
                if (fragment.dashboardActivity != null) {
                    fragment.dashboardActivity.showAlert(fragment.getResources().getString(R.string.something_wrong));
                }
            }


        } catch (Exception e) {
            // Any exception from conversion, parsing or the UI calls is only printed, and the
            // buttons keep whatever state they had.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.dashboardActivity != null) {

            // Re-enabled so the user can resubmit after a failed request.
            fragment.submitButton.setEnabled(true);
            fragment.confirmButton2.setEnabled(true);
            fragment.loadingLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onComplete() {
        if (fragment.dashboardActivity != null) {
            fragment.loadingLayout.setVisibility(View.GONE);
        }
    }

}
