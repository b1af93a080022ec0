package in.evrolor.activity;

import android.widget.Toast;

import app.json.e_2;

import app.util.DialogHelper2;

import in.evrolor.models.validateVASOTP.ValidateVASOTPResponse;

import mb.g_2;

import pb.b_2;

class FragmentTaggingActivity$OtpVerifyClickListener$OtpVerifyCallback implements g_2<String> {

    final e_2 jsonMapper;
    final FragmentTaggingActivity$OtpVerifyClickListener clickListener;


    FragmentTaggingActivity$OtpVerifyClickListener$OtpVerifyCallback(FragmentTaggingActivity$OtpVerifyClickListener clickListener, e_2 jsonMapper) {
        this.clickListener = clickListener;
        this.jsonMapper = jsonMapper;
    }


    @Override
    public void b(String responseBody) {
        clickListener.host.commonUtils.dismissProgress();
        if (responseBody.isEmpty()) {
            return;
        }
        String json = new String(new AY().desDC(responseBody));

        ValidateVASOTPResponse rsp = jsonMapper.j(json, ValidateVASOTPResponse.class);


        if (rsp.getErrorCode() == 0) {

            if (clickListener.host.subscriber.mobileNo.equalsIgnoreCase(""))
                clickListener.host.hostActivity.showAlert("Customer RMN not updated please update and try again");
            else if (clickListener.host.validateAlternateMobile(clickListener.mobileInput.getText().toString()) && clickListener.host.validateRemarks(clickListener.host.remarksEt.getText().toString())) {

                String tagMobileNo = clickListener.mobileInput.getText().toString();

                if (tagMobileNo.equalsIgnoreCase("") || tagMobileNo.length() == 0) {
                    tagMobileNo = "NA";
                }

                if (DialogHelper2.isNetworkAvailable(clickListener.host.hostActivity)) {
                    clickListener.dialog.dismiss();


                    if (clickListener.result.getIsServiceRelated() == 1) {
                        String remarksEtText = clickListener.host.remarksEt.getText().toString() + clickListener.host.warrantyData;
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
    public void a() {
    }


    @Override
    public void onSubscribe(b_2 d) {
    }

    @Override
    public void onError(Throwable e) {

    }


}
