package in.evrolor.notification;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.QuickLinkActivity;
import in.evrolor.activity.QuickLinkWebview;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's quick links: the list published by the stand-in, and a link opened in the app's web view. */
@RunWith(RobolectricTestRunner.class)
public class QuickLinkTest {

    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLoginsQuickLinksListThePublishedLinksAndOpenOne() {
        TestBackend.get();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View quickLinks = login.findViewById(R.id.btn_submit);
        assertTrue(TestBackend.await(quickLinks::isShown));
        quickLinks.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        QuickLinkActivity links = Robolectric.buildActivity(QuickLinkActivity.class, next).setup().get();
        RecyclerView list = links.findViewById(R.id.recy_quick_links);
        assertTrue(TestBackend.await(() -> Screen.text(list).contains("Dealer helpdesk")));
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(2).findViewById(R.id.quick_container).performClick();
        Intent web = shadowOf(links).getNextStartedActivity();
        assertEquals(QuickLinkWebview.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").startsWith("https://partner-portal.example/links/helpdesk?param1="));
    }
}
