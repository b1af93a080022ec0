package in.evrolor.account;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's reports from My account: transactions by date, offer summary, statement PDF, targets drill-down. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void reportsShowTheDealersLedgerOffersAndTargets() throws Exception {
        Dealer d = Dealer.dashboard("9876543210", "DL", 1001).eprs("shop@1001", "4321");
        JsonObject today = new JsonObject();
        today.addProperty("TransactionID", "TXN-REPORT");
        today.addProperty("Type", "Tertiary");
        today.addProperty("EntityID", 1001);
        today.addProperty("WalletID", 1);
        today.addProperty("VCNO", "01234567890");
        today.addProperty("Amount", 250.0);
        today.addProperty("Date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        TestBackend.get().store().list("transactions").add(today);

        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        d.click(R.id.myaccount).click(R.id.btnLastFiveTrans).click(R.id.start_date).pick(weekAgo)
                .click(R.id.end_date).pick(Calendar.getInstance()).shows("Trand ID : TXN-REPORT").shows("Amount : -250.0");
        assertTrue("the start date keeps its room", d.view(R.id.start_date).getHeight() >= d.view(R.id.end_date).getHeight());

        d.back().click(R.id.btn_accountsummary).shows("Annual recharge cashback").shows("HD upgrade bonus");

        d.back();
        while (shadowOf(d.screen).getNextStartedActivity() != null) {
            // screens the dashboard opened before
        }
        // FileProvider keeps its roots per authority for the process: those of an earlier test's storage folder go
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        d.click(R.id.btnpdfDownload);
        assertTrue(Dealer.await(() -> shadowOf(d.screen).peekNextStartedActivity() != null));
        Intent view = shadowOf(d.screen).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals("in.evrolor.activity.provider", view.getData().getAuthority());
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/" + view.getData().getLastPathSegment());
        String pdf = new String(java.nio.file.Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("TXN-REPORT") && pdf.contains("Sharma Electronics"));

        d.click(R.id.kpi_drill).follow().shows("Recharge amount").tap("Recharge amount").follow().shows("Search for Recharge amount").shows("Sharma Electronics")
                .press("Sharma Electronics").ok("Complete KPI detail Sharma Electronics").follow()
                .shows("Secondary purchase").shows("250.0");
    }

    @Test
    public void anEndDateBeforeTheStartDateIsRefused() {
        Dealer d = Dealer.dashboard("9876543210", "DL", 1001).eprs("shop@1001", "4321");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        d.click(R.id.myaccount).click(R.id.btnLastFiveTrans).click(R.id.start_date).pick(Calendar.getInstance())
                .click(R.id.end_date).pick(yesterday).shows("End date should be after start date.");
    }
}
