/*
 * Responds to selection changes in the BSP radio group, and does nothing unless the fragment's BSP
 * checkbox is checked. Picking the EPRS option adds the fragment's offer amount to the typed
 * amount and shows the offer and location views. Picking the voucher option takes that amount back
 * off if it was added, hides those views and opens a voucher dialog that cannot be cancelled. The
 * dialog's close, auto and submit buttons get listeners that hold this instance and use it to
 * reach the fragment and the radio group. The state they share lives on the fragment: bspApplied,
 * isSelected, acceptedFlag and loadingDialog.
 */
package app.dashboard;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import in.evrolor.activity.R;

class BspModeListener implements RadioGroup.OnCheckedChangeListener {
    final DashboardFragment fragment;
    final View rootView;
    final TextView offerAmountText;
    final TextView offerAmountLabel;
    final EditText amountInput;
    /**
     * Kept so the close button's listener can clear the selection.
     */
    final RadioGroup bspRadioGroup;

    BspModeListener(DashboardFragment owner, View view, TextView amountText, TextView amountLabel, EditText amountField, RadioGroup group) {
        fragment = owner;
        rootView = view;
        offerAmountText = amountText;
        offerAmountLabel = amountLabel;
        amountInput = amountField;
        bspRadioGroup = group;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragment.bspCheckBox.isChecked()) {
            RadioButton checkedButton = rootView.findViewById(checkedId);
            if (checkedId == R.id.addbspeprs) {
                // isSelected is false on the EPRS path and set to true on the voucher path.
                fragment.isSelected = false;
                fragment.bspApplied = true;
                offerAmountText.setVisibility(View.VISIBLE);
                offerAmountLabel.setVisibility(View.VISIBLE);
                fragment.voucherLayout.setVisibility(View.GONE);
                try {
                    // The offer is shown cut toward zero, so 49.5 displays as 49, while the total
                    // in the amount input below is rounded up.
                    int amountInt = (int) fragment.offerAmount;
                    offerAmountText.setText(amountInt + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    offerAmountText.setText(0 + "");
                }
                // Example: 100 + 49.5 = 149.5, rounded up to 150. Empty or non-numeric text gives 0.
                try {
                    int amount = (int) Math.ceil(Double.parseDouble(amountInput.getText().toString()) + fragment.offerAmount);
                    amountInput.setText(amount + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    amountInput.setText("0");
                }
                fragment.contentLayout2.setVisibility(View.VISIBLE);
                fragment.locationLayout.setVisibility(View.VISIBLE);

            } else if (checkedId == R.id.addbspvoucher && !fragment.acceptedFlag) {
                // bspApplied makes the subtraction happen only after an EPRS addition. Example:
                // 150 - 49.5 = 100.5, rounded down to 100, undoing the EPRS round-up.
                if (fragment.bspApplied) {
                    try {
                        int amount = (int) Math.floor(Double.parseDouble(amountInput.getText().toString()) - fragment.offerAmount);
                        amountInput.setText(amount + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        amountInput.setText("0");
                    }
                }
                // Cleared so that picking the voucher option again, with no EPRS pick in between,
                // does not subtract the offer a second time.
                fragment.bspApplied = false;
                offerAmountText.setVisibility(View.GONE);
                offerAmountLabel.setVisibility(View.GONE);
                fragment.contentLayout2.setVisibility(View.GONE);
                fragment.locationLayout.setVisibility(View.GONE);
                //DO ACTION FOR VOUCHER
                fragment.isSelected = true;

                // A new dialog is built on every voucher selection and stored on the fragment so
                // the button listeners can dismiss it.
                fragment.loadingDialog = new Dialog(fragment.getContext());

                fragment.loadingDialog.setContentView(R.layout.dialog_bsp);
                // Both dialog radio buttons are kept on the fragment, but only the auto one gets a
                // listener here.
                fragment.eprsRadio = fragment.loadingDialog.findViewById(R.id.radio_btn_auto);
                fragment.noRadio = fragment.loadingDialog.findViewById(R.id.radio_btn_manual);


                Button submitButtonView = fragment.loadingDialog.findViewById(R.id.btn_submit);
                EditText kitInput = fragment.loadingDialog.findViewById(R.id.txt_voucher);
                EditText pinInput = fragment.loadingDialog.findViewById(R.id.txt_voucher_code);
                Button closeButton = fragment.loadingDialog.findViewById(R.id.button_close);

                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.setCancelable(false);
                    fragment.loadingDialog.setCanceledOnTouchOutside(false);
                }

                // Each listener gets this instance to reach the fragment; the close listener also
                // uses bspRadioGroup.
                closeButton.setOnClickListener(new CloseClickListener(this));

                fragment.eprsRadio.setOnClickListener(new AutoSubmitClickListener(this));

                submitButtonView.setOnClickListener(new VoucherSubmitListener(this, kitInput, pinInput));

                fragment.loadingDialog.show();
                // The dialog fills the screen's width and its height fits the content; the size is
                // set after show.
                fragment.loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                // Reached for any other id, including the -1 a RadioGroup passes when its check is
                // cleared, and for the voucher id while acceptedFlag is set; in each case the flag
                // is reset to false.
                fragment.acceptedFlag = false;
            }
        }
    }
}
