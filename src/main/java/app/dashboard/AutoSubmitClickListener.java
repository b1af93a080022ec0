package app.dashboard;

import android.view.View;

class AutoSubmitClickListener implements View.OnClickListener {
    final BspModeListener modeListener;

    AutoSubmitClickListener(BspModeListener listener) {
        modeListener = listener;
    }

    @Override
    public void onClick(View view) {

        // The auto option starts VoucherTask and closes the dialog. paymentMode becomes "P" only
        // after the task is started.
        modeListener.fragment.new VoucherTask().execute();
        modeListener.fragment.loadingDialog.dismiss();
        modeListener.fragment.paymentMode = "P";

    }
}
