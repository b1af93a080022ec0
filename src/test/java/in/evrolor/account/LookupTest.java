package in.evrolor.account;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;

/** My account lookups: a tagged dealer by id or by balance, whom the dealer reports to, the dealer's KPIs, a new mobile number. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aTaggedDealerIsFoundByIdAndByBalance() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121");
        d.click(R.id.myaccount).click(R.id.btnDealerSearch).choose(R.id.spnDealerSearch, 1)
                .type(R.id.textDealerSearch, "9821000022").click(R.id.btnSearchDealer).shows("Mehta TV House").shows("5 Fort Road");
        d.type(R.id.textDealerSearch, "1002").click(R.id.btnSearchDealer).ok("Details not available.");
        d.choose(R.id.spnDealerSearch, 2).type(R.id.textDealerSearch, "1000").click(R.id.btnSearchDealer)
                .shows("Dealer Name : Mehta TV House").shows("Account Balance : 300.0");
    }

    @Test
    public void aBalanceWithPaiseIsRefused() {
        Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btnDealerSearch)
                .choose(R.id.spnDealerSearch, 2).type(R.id.textDealerSearch, "300.50").click(R.id.btnSearchDealer).ok("Please enter amount.");
    }

    @Test
    public void theHierarchyShowsTheDealersFieldOfficerDistributorAndManagers() {
        Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btnContactUs)
                .shows("Suresh Kumar").shows("North Zone Distributors").shows("Pooja Iyer").shows("Rajiv Menon");
    }

    @Test
    public void theKpisCountTodaysRecharges() {
        JsonObject recharge = new JsonObject();
        recharge.addProperty("TransactionID", "TXN-KPI");
        recharge.addProperty("Type", "Tertiary");
        recharge.addProperty("EntityID", 1021);
        recharge.addProperty("VCNO", "02121000001");
        recharge.addProperty("Amount", 349.0);
        recharge.addProperty("Date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        TestBackend.get().store().list("transactions").add(recharge);
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btnMyKPI);
        d.shows("349");
        assertEquals("1", String.valueOf(((android.widget.TextView) d.view(R.id.txttoday_tertiary_count)).getText()));
    }

    @Test
    public void aNewMobileNumberIsStoredAndABadOneRefused() throws java.io.IOException {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btnMobileUpdate);
        assertEquals("9821000021", ((android.widget.TextView) d.view(R.id.oldMobileTxt)).getText().toString());
        d.type(R.id.edtNewMobileNo, "12345").type(R.id.edtRemarks, "new phone").click(R.id.btnSubmit).ok("Please Enter Valid Mobile No.");
        d.type(R.id.edtNewMobileNo, "9821000099").click(R.id.btnSubmit).shows("Mobile no. updated from 9821000021 to 9821000099.");
        assertEquals("9821000099", TestBackend.get().store().find("dealers", "EntityID", "1021").get("RMN").getAsString());
        // the new number logs in, the old one is no longer registered
        Dealer.dashboard("9821000099", "DL", 1021);
        android.app.Activity login = org.robolectric.Robolectric.buildActivity(in.evrolor.activity.UserLoginActivity.class).setup().get();
        ((android.widget.TextView) login.findViewById(R.id.edit_mobile_no)).setText("9821000021");
        login.findViewById(R.id.submitButton_new).performClick();
        in.evrolor.start.Dealer.ok("Mobile number is not registered");
        TestBackend.get().reset(); // the other tests log in as 9821000021
    }
}
