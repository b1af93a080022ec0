package in.evrolor.notification;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.start.ShadowLocationServices;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard's Smart Bharat marquee: an SSO token from the stand-in for the dealer's place, then the outside app's intent. */
@RunWith(RobolectricTestRunner.class)
public class SmartBharatTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static BaseDashboardActivity marquee() {
        BaseDashboardActivity a = Dealer.dashboard("9876500020");
        View marquee = a.findViewById(R.id.marqueeText);
        assertTrue(TestBackend.await(() -> marquee.getVisibility() == View.VISIBLE));
        return a;
    }

    /** The tokens the stand-in issued to the dealer, with the place each was asked from. */
    private static java.util.List<String> issued() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : TestBackend.get().store().list("ssoTokens")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("EntityID").getAsInt() == 1020 && "28.6139".equals(row.get("Latitude").getAsString())) {
                out.add(row.get("SSOToken").getAsString());
            }
        }
        return out;
    }

    @Test
    public void theMarqueeSendsTheDealersTokenToTheOutsideApp() {
        BaseDashboardActivity a = marquee();
        ShadowLocationServices.place(a);
        a.findViewById(R.id.marqueeText).performClick();
        Intent[] intent = new Intent[1];
        assertTrue(TestBackend.await(() -> {
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) {
                    intent[0] = i;
                    return true;
                }
            }
            return false;
        }));
        String sent = intent[0].getDataString();
        assertTrue(sent, sent.startsWith("market://details?id=com.shopzop&referrer=sso_token=SSO1020-"));
        assertTrue(issued().contains(sent.substring(sent.indexOf("sso_token=") + 10)));
    }

    @Test
    public void withoutAFixTheDealerIsAskedToTryAgain() {
        BaseDashboardActivity a = marquee();
        java.util.List<String> before = issued();
        a.findViewById(R.id.marqueeText).performClick();
        assertTrue(TestBackend.await(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, issued());
    }
}
