/*
 * Shows one record's details read-only. onCreate first inflates the binding, creates the dialog
 * helper and sets up the toolbar. It then reads the record from the "dstdata" intent extra, fills
 * the text fields and shows or hides rows based on the record's values. dateFormateDisplay
 * rewrites the two timestamp fields as day-month-year. The up arrow enabled in setupToolbar is
 * turned into a back press by onOptionsItemSelected.
 */
package in.evrolor.gsb_data.ui.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ReportBaseBinding;

import app.util.DialogHelper2;

import in.evrolor.activity.R;
import in.evrolor.gsb_data.data.model.dst.GetDstDetailResModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DSTDetailsActivity extends AppCompatActivity {

    public DialogHelper2 mUtilities;

    private ReportBaseBinding dstdtlBinding;

    private GetDstDetailResModel.DstDetailData dstData;

    /**
     * Throws an uninitialized-property exception while mUtilities is still null, so a call before
     * onCreate assigns the helper fails rather than returning null; the trailing return null is
     * never reached.
     */
    public final DialogHelper2 getMUtilities() {
        DialogHelper2 errorPresenter = this.mUtilities;
        if (errorPresenter != null) {
            return errorPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
        return null;
    }

    public final void setMUtilities(DialogHelper2 errorPresenter) {
        Intrinsics.checkNotNullParameter(errorPresenter, "<set-?>");
        this.mUtilities = errorPresenter;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_dstdetails);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this,\n   \u2026yout.activity_dstdetails)");
        this.dstdtlBinding = (ReportBaseBinding) contentView;

        // Clearing FLAG_SECURE lets this screen appear in screenshots and in the recent-apps
        // preview.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        this.setMUtilities(new DialogHelper2(this));
        setupToolbar();

        // The caller must supply a GetDstDetailResModel.DstDetailData under the "dstdata" key; if
        // the extra is missing, checkNotNull throws and the activity fails in onCreate.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("dstdata");
        Intrinsics.checkNotNull(parcelableExtra);
        dstData = (GetDstDetailResModel.DstDetailData) parcelableExtra;

        dstdtlBinding.cusname.setText(dstData.getCustomerName());
        dstdtlBinding.cusmob.setText(dstData.getCustomerMobileNumber());
        // Joins six parts with ", " in a fixed order: address, landmark, city, district, state,
        // pincode. An empty part keeps its separators, so an empty landmark gives "street, , city,
        // ...".
        String address = dstData.getCustomerAddress() + ", " + dstData.getLandmark() + ", " +
                dstData.getCity() + ", " + dstData.getDistrict() + ", " + dstData.getState() + ", "
                + dstData.getPincode();

        dstdtlBinding.address.setText(address);

        dstdtlBinding.broadbandProvName.setText(dstData.getBroadbandProviderName());
        dstdtlBinding.leadType.setText(dstData.getLeadType());

        // A null or empty operator name is shown as "NA"; remarks below follow the same rule.
        if (dstData.getOperatorName() == null || dstData.getOperatorName().length() == 0) {
            dstdtlBinding.operatorname.setText("NA");
        } else {
            dstdtlBinding.operatorname.setText(dstData.getOperatorName());
        }

        dstdtlBinding.serviceprov.setText(dstData.getServiceProvider());

        if (dstData.getRemarks() == null || dstData.getRemarks().length() == 0) {
            dstdtlBinding.remark.setText("NA");
        } else {
            dstdtlBinding.remark.setText(dstData.getRemarks());
        }


        // A null flag counts as "No" and hides broadbandProvNamell and viewbroadbandProvname, the
        // same as any value other than 1.
        Integer isBroadbandUser = dstData.getIsBroadbandUser();
        if (isBroadbandUser != null && isBroadbandUser.intValue() == 1) {
            dstdtlBinding.isBroadbandUser.setText("Yes");
            dstdtlBinding.broadbandProvNamell.setVisibility(View.VISIBLE);
            dstdtlBinding.viewbroadbandProvname.setVisibility(View.VISIBLE);
        } else {
            dstdtlBinding.isBroadbandUser.setText("No");
            dstdtlBinding.broadbandProvNamell.setVisibility(View.GONE);
            dstdtlBinding.viewbroadbandProvname.setVisibility(View.GONE);
        }


        // The comparison is case-sensitive, so only exactly "No" hides the expiry-date row. A null
        // operator name compares unequal and leaves the row visible, even though the operator
        // field shows "NA".
        if (StringsKt.equals(dstData.getOperatorName(), "No", false)) {
            dstdtlBinding.operatorPlanExpDatell.setVisibility(View.GONE);
            dstdtlBinding.operatorPlanExpDateview.setVisibility(View.GONE);
        } else {
            dstdtlBinding.operatorPlanExpDatell.setVisibility(View.VISIBLE);
            dstdtlBinding.operatorPlanExpDateview.setVisibility(View.VISIBLE);
            // If the expiry date cannot be parsed, operatorPlanExpDate keeps the text it was given
            // by the layout.
            dateFormateDisplay(dstData.getOperatorPlanExpiryDate(), dstdtlBinding.operatorPlanExpDate);
        }

        // Without a follow-up date both nextFollowUpDatell and nextFollowUpDateview are hidden, so
        // the date is never formatted.
        if (dstData.getNextFollowUpDate() == null || dstData.getNextFollowUpDate().length() == 0) {
            dstdtlBinding.nextFollowUpDatell.setVisibility(View.GONE);
            dstdtlBinding.nextFollowUpDateview.setVisibility(View.GONE);
        } else{
            dstdtlBinding.nextFollowUpDatell.setVisibility(View.VISIBLE);
            dstdtlBinding.nextFollowUpDateview.setVisibility(View.VISIBLE);
            dateFormateDisplay(dstData.getNextFollowUpDate(), dstdtlBinding.nextFollowUpDate);
        }
    }

    /**
     * Parses with yyyy-MM-dd'T'HH:mm:ss and writes dd-MM-yyyy, dropping the time. parse reads only
     * the leading part that matches the pattern, so trailing fractional seconds or a zone suffix
     * are ignored.
     */
    private void dateFormateDisplay(String date, TextView textView) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        // A null or unparseable string throws inside the try; the exception is swallowed and
        // textView is left unchanged.
        try {
            Date parsedDate = input.parse(date);

            if (parsedDate != null) {
                String formatedDate = output.format(parsedDate);

                // "01-01-0001" is the placeholder for a missing date
                if (StringsKt.equals("01-01-0001", formatedDate, true)) {
                    textView.setText("NA");
                } else {
                    textView.setText(formatedDate);
                }
            }
        } catch (Exception e) {
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up arrow enabled in setupToolbar; it acts like the back button
        // and returns true to mark the event as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        // Uses the layout's toolbar view as the action bar, so the up and home indicators enabled
        // below appear on it.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }
}
