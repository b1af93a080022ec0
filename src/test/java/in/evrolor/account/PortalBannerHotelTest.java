package in.evrolor.account;

import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import in.evrolor.activity.R;
import in.evrolor.activity.UtilityLCNDetailActivity;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account's data portal link, the dashboard banner's channel numbers (LCN) list, the hotel Zing FTA request, the MLM gateway top-ups. */
@RunWith(RobolectricTestRunner.class)
public class PortalBannerHotelTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theDataPortalOpensWithTheUsersParametersEncrypted() throws Exception {
        Dealer d = Dealer.dashboard("9821000029", "DL", 1029).click(R.id.myaccount).click(R.id.m1_m2_m3).follow();
        String url = shadowOf((WebView) d.view(R.id.webView)).getLastLoadedUrl();
        Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("Pt7kQ2xa".getBytes("UTF-8"))),
                new IvParameterSpec(new byte[] {1, 1, 1, 1, 1, 1, 1, 1}));
        String params = new String(des.doFinal(Base64.decode(Uri.parse(url).getQueryParameter("param"), Base64.URL_SAFE)), "UTF-8");
        assertTrue(params, params.startsWith("UserID=1029&UserType=DL&dt=") && params.endsWith("&source=MT&Brand=example"));
    }

    @Test
    public void theChannelNumbersBannerListsTheActiveChannelsAndKeepsThemForTheNextVisit() {
        Dealer d = Dealer.dashboard("9821000029", "DL", 1029);
        ViewPager pager = (ViewPager) d.view(R.id.imageviewPager);
        assertTrue(Dealer.await(() -> pager.getAdapter() instanceof app.adapter.SliderAdapter && pager.getAdapter().getCount() == 3));
        pager.setCurrentItem(2, false); // the user swipes to the last banner, the channel numbers one, and taps it
        Dealer.idle();
        shown(pager).performClick();
        Dealer.idle();
        d.follow().shows("Colors").shows("121");
        assertTrue(!d.shown().contains("DD Sports"));
        assertEquals(3, ((ListView) d.view(R.id.lcnList)).getAdapter().getCount());

        TestBackend.get().store().find("lcnChannels", "channelid", "101").addProperty("isActive", 0);
        TestBackend.get().store().find("lcnChannels", "channelid", "101").addProperty("ModifiedOn", "2099-01-01T00:00:00");
        d.back();
        shown(pager).performClick();
        Dealer.idle();
        d.follow().shows("Colors");
        assertTrue(Dealer.await(() -> !d.shown().contains("Star Plus")));
    }

    @Test
    public void aVerifiedHotelGetsItsFtaRequestOnce() {
        Dealer d = Dealer.dashboard("9821000029", "DL", 1029).click(R.id.myaccount);
        android.app.Activity dashboard = d.screen;
        d.click(R.id.btn_hotel_zing).follow();
        d.type(R.id.enqtoken_et, "HZ2900001").click(R.id.btn_token_verify).shows("Hotel Sunview").shows("302004");
        d.type(R.id.vcno_et, "02129000001").type(R.id.stb_et, "12345").click(R.id.btn_submit).ok("submitted for Hotel Sunview (12 connections)");
        JsonObject request = TestBackend.get().store().find("ftaRequests", "VCNo", "02129000001");
        assertEquals("HZA1029", request.get("AgentCode").getAsString());
        assertEquals(20, request.get("NoOfEntitleCon").getAsInt());
        assertEquals("North", request.get("ZoneName").getAsString());

        d.screen = dashboard;
        d.click(R.id.btn_hotel_zing).follow().type(R.id.enqtoken_et, "HZ2900001").click(R.id.btn_token_verify).ok("already submitted");
    }

    @Test
    public void anUnknownTokenAWrongStbAndAVcNotEligibleGetTheMessages() {
        Dealer d = Dealer.dashboard("9821000029", "DL", 1029).click(R.id.myaccount).click(R.id.btn_hotel_zing).follow();
        d.type(R.id.enqtoken_et, "HZ0000000").click(R.id.btn_token_verify).ok("Invalid inquiry token no.");
        TestBackend.get().store().find("hotelInquiries", "InquiryTokenNo", "HZ2900002").remove("Address2"); // no second address line
        d.type(R.id.enqtoken_et, "HZ2900002").click(R.id.btn_token_verify).shows("Pink City Inn");
        d.type(R.id.vcno_et, "02129000002").type(R.id.stb_et, "99999").click(R.id.btn_submit).ok("do not match");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the screen's 2 s tap guard
        d.type(R.id.stb_et, "54321").click(R.id.btn_submit).ok("is not eligible for Zing FTA");
        assertEquals(0, TestBackend.get().store().list("ftaRequests").size());
    }

    @Test
    public void anMlmPartnersGatewayTopUpsAreListedWithTheirStatus() {
        Dealer d = Dealer.mlm("9821000030");
        in.evrolor.users.Phone.tapThirdRow(d.screen);
        d.shows("Account Details").click(R.id.hdfctranslick).follow().shows("PG703002").shows("Failed").shows("PG703001").shows("Success");
    }

    @Test
    public void theGainFilterKeepsOnlyTheChannelsOfTheGenresLeftTicked() {
        Dealer d = Dealer.dashboard("9876543210", "DL", 1001).eprs("shop@1001", "4321").click(R.id.pack_change)
                .type(R.id.edtSearchVC, "01234567821").click(R.id.btnGo);
        assertTrue(Dealer.await(() -> d.view(R.id.btn_rechargeUpgrade_PackChange) != null && d.view(R.id.btn_rechargeUpgrade_PackChange).isShown()));
        d.click(R.id.b_recharge_proceed);
        assertTrue(Dealer.await(() -> shadowOf(d.screen).peekNextStartedActivity() != null));
        d.follow().choose(R.id.spn_dpo_package, 1).shows("(2)");
        android.app.Activity packs = d.screen;
        d.click(R.id.filter_gain);
        android.content.Intent asked = shadowOf(packs).peekNextStartedActivityForResult().intent;
        d.follow();
        android.widget.ExpandableListView groups = (android.widget.ExpandableListView) d.view(R.id.categories);
        assertTrue(Dealer.await(() -> groups.getExpandableListAdapter() != null));
        assertEquals("Genre", groups.getExpandableListAdapter().getGroup(1));
        groups.expandGroup(1); // the user opens the genres, all ticked as shown, and unticks Movies
        Dealer.idle();
        d.tap("Movies").click(R.id.btn_apply);
        assertTrue(Dealer.await(() -> d.screen.isFinishing()));
        java.util.ArrayList<in.evrolor.Model.GetAllPackagewiseChannels.Channel> kept = shadowOf(d.screen).getResultIntent().getParcelableArrayListExtra("al");
        assertEquals(1, kept.size());
        assertEquals("Infotainment", kept.get(0).getChannelCategory());
        shadowOf(packs).receiveResult(asked, shadowOf(d.screen).getResultCode(), shadowOf(d.screen).getResultIntent());
        d.screen = packs;
        d.shows("(1)");
    }

    /** A filter child ticked by a tap on its name shows unticked once the selection is cleared, and a tap ticks it again. */
    @Test
    public void aFilterChildShowsUntickedOnceTheSelectionIsCleared() {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        in.evrolor.Model.Category genre = new in.evrolor.Model.Category("Genre");
        genre.children.add(new in.evrolor.Model.Category("Movies"));
        java.util.ArrayList<in.evrolor.Model.Category> groups = new java.util.ArrayList<>();
        groups.add(genre);
        android.widget.ExpandableListView list = new android.widget.ExpandableListView(c);
        in.evrolor.Adapter.ExpandableFilterAdapter filter = new in.evrolor.Adapter.ExpandableFilterAdapter(c, groups, list, new java.util.ArrayList<>());
        View row = filter.getChildView(0, 0, true, null, list);
        android.widget.CheckedTextView movies = row.findViewById(R.id.list_item_text_child);
        movies.performClick();
        assertTrue(movies.isChecked());
        java.util.List<in.evrolor.model.NewCustomChannels> cleared = new java.util.ArrayList<>();
        filter.notifyDataSetChanged(cleared);
        filter.getChildView(0, 0, true, row, list);
        assertFalse(movies.isChecked());
        movies.performClick();
        assertEquals(1, cleared.size());
        assertEquals("Movies", cleared.get(0).getGenreName());
    }

    /** The banner page the pager shows. */
    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return ((ViewGroup) page).findViewById(R.id.imageView);
            }
        }
        throw new AssertionError("no banner shown");
    }
}
