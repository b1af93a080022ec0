package in.evrolor.account;

import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import in.evrolor.activity.R;
import in.evrolor.models.warranty.GetWarrentyRecord;
import in.evrolor.models.warranty.GetWarrentyRecordResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My account's other tiles: the warranty-on-box summary, the visit verification codes, the Melsano TV offers. */
@RunWith(RobolectricTestRunner.class)
public class OtherTilesTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theWarrantySummaryCountsEachMonthsActivations() {
        Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btn_wobwarrentyservice).follow()
                .shows("Nov 2026").shows("₹ 100");
    }

    /** A warranty record with a row goes into a Parcel, as into an Intent, and comes back with its row. */
    @Test
    public void aWarrantyRecordCrossesAParcelWithItsRows() {
        GetWarrentyRecordResult row = new GetWarrentyRecordResult();
        row.setItemType("STB");
        GetWarrentyRecord record = new GetWarrentyRecord();
        record.setResult(Collections.singletonList(row));
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("STB", GetWarrentyRecord.CREATOR.createFromParcel(parcel).getResult().get(0).getItemType());
    }

    @Test
    public void onlyTheCodesStillValidAreShared() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btn_dcr_otp).follow();
        RecyclerView codes = (RecyclerView) d.view(R.id.recyclerView);
        assertTrue(Dealer.await(() -> codes.getAdapter() != null));
        assertEquals(1, codes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, d.view(R.id.tvCodeExpireHint).getVisibility());
        assertTrue("the codes and their hint take room on the screen", codes.getHeight() > 0 && d.view(R.id.tvCodeExpireHint).getHeight() > 0);
    }

    @Test
    public void aTvSerialShowsItsOffersPackagesAndAnUnknownSerialIsNotFound() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btn_melsano_details).follow()
                .shows("MLS21A0001").tap("MLS21B0002").shows("4K Super Family 6 months");
        assertTrue(!d.shown().contains("Hindi Smart Pack"));
        d.type(R.id.etSearch, "zz9");
        Dealer.idle();
        assertEquals(View.VISIBLE, d.view(R.id.tvDetailsNotFound).getVisibility());
    }
}
