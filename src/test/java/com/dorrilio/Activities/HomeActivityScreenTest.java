/*
 * Robolectric tests that click the home screen's rows and menu, then inspect what it tried to
 * start (the next recorded intent), the latest dialog, or the log. JUnit builds a new instance for
 * each test, so each test gets a fresh, fully set-up home activity from the field. Started
 * activities are only recorded, never launched; for web pages the test builds WebViewScreen from
 * the recorded intent itself. The ad classes are the stub ones, so the banner loads without a
 * network.
 */
package com.dorrilio.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorrilio.Constants.Constant;
import com.dorrilio.UtilHelper.InOpUtils;
import com.dorrilio.tMh.R;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityScreenTest {

    /**
     * Expected both as the shared text and as the rating fallback page.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.dorrilio.tMh";

    /**
     * setup() runs create, start and resume, so views and click listeners exist before any test
     * touches them.
     */
    private final HomeActivityScreen home = Robolectric.buildActivity(HomeActivityScreen.class).setup().get();

    /**
     * Each call removes the intent it returns from the recorded queue and gives null when none is
     * left, so every click is read exactly once.
     */
    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launcherStartsHomeWithBannerAndIsDestroyedCleanly() {
        // Passes only if the manifest declares the home screen as this package's launcher
        // activity.
        Intent launch = home.getPackageManager().getLaunchIntentForPackage("com.dorrilio.tMh");
        assertEquals(HomeActivityScreen.class.getName(), launch.getComponent().getClassName());

        ActivityController<HomeActivityScreen> started = Robolectric.buildActivity(HomeActivityScreen.class, launch).setup();
        ViewGroup banner = started.get().findViewById(R.id.linFbBanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Runs the lifecycle through to destroy so that a failure during teardown, such as in
        // releasing the banner, fails the test.
        started.pause().stop().destroy();
    }

    @Test
    public void pagesOpenInWebViewScreen() {
        assertWebPage(R.id.linView, "State Transport", Constant.URL_HOME);
        assertWebPage(R.id.linRes, "Online Reservation", Constant.URL_RESERVATION);
    }

    /**
     * The row click must start WebViewScreen with "header" and "url" extras; building the screen
     * from that intent proves both are passed through.
     */
    private void assertWebPage(int row, String header, String url) {
        home.findViewById(row).performClick();
        WebViewScreen screen = Robolectric.buildActivity(WebViewScreen.class, nextStarted()).setup().get();
        assertEquals(header, screen.getSupportActionBar().getTitle());
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Holds because WebViewScreen passes the WebView straight to setContentView, making it the
        // content frame's only child.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getWebViewClient());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void servicesDialogOpensPagesAndClosesOnBack() {
        home.findViewById(R.id.linServices).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] rows = {R.id.linPan, R.id.linAdhar, R.id.linPnr, R.id.linPassport};
        // Each page is matched to the row at the same index.
        String[] pages = {"https://tin.tin.nsdl.com/pantan/StatusTrack.html", "https://ssup.uidai.gov.in/check-status",
                "http://www.indianrail.gov.in/pnr_Enq.html", "http://www.passportindia.gov.in/"};
        for (int i = 0; i < rows.length; i++) {
            dialog.findViewById(rows[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(pages[i]), intent.getData());
            // The dialog stays open after each row, which is why one dialog serves all four
            // clicks.
            assertTrue(dialog.isShowing());
        }
        dialog.findViewById(R.id.imgArrorowBack).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * After the item click the latest alert dialog is whatever the item opened, e.g. the rate
     * dialog for item 1; the share test ignores the return value.
     */
    private AlertDialog chooseAction(int item) {
        home.findViewById(R.id.imageView).performClick();
        ShadowAlertDialog options = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Choose Action", options.getTitle().toString());
        options.clickOnItem(item);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void shareSendsStoreLink() {
        chooseAction(0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/html", send.getType());
        assertEquals(STORE_PAGE, send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim());
    }

    private Intent rate(int button) {
        AlertDialog rate = chooseAction(1);
        assertEquals("Do you want to rate me ?", shadowOf(rate).getTitle().toString());
        rate.getButton(button).performClick();
        // Runs work posted to the main thread by the button click before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    @Test
    public void rateOpensStoreAppOrStorePageAndLaterOpensNothing() {
        // The positive button starts nothing, so the queue is empty and null comes back.
        assertNull(rate(AlertDialog.BUTTON_POSITIVE));
        // With activity checks off, the market intent is recorded even though nothing can handle
        // it.
        assertEquals(Uri.parse("market://details?id=com.dorrilio.tMh"), rate(AlertDialog.BUTTON_NEGATIVE).getData());

        // From here on startActivity throws when no activity resolves the intent; nothing handles
        // market links, so the home screen must fall back to the store page, which the ResolveInfo
        // below makes resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        assertEquals(Uri.parse(STORE_PAGE), rate(AlertDialog.BUTTON_NEGATIVE).getData());
    }

    @Test
    public void logPrintErrorLogsAtErrorLevel() {
        InOpUtils.LogPrintError("failed");
        // Reads the first entry under the "dorrilio" tag; InOpUtils must log with that tag.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("dorrilio").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("failed", item.msg);
    }
}
