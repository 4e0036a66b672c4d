/*
 * Tests the About screen as a user reaches it. The setup starts MainActivity without the splash,
 * picks About from the drawer and builds AboutActivity from the intent the drawer fired. Each test
 * then clicks a view and checks the intent it started and the latest toast. Robolectric records
 * started activities instead of running them, so the intents can be read back one by one.
 */
package com.torvavel.status.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.torvavel.status.AppInfo;
import com.torvavel.status.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The About screen, opened from the drawer of a started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity about;

    @Before
    public void openFromTheDrawer() throws Exception {
        // With the splash off, the drawer can be used at once, with no need to wait.
        MainActivity main = MainActivityTest.start(false);
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);
        // getNextStartedActivity removes the intent from the queue, so later reads see only
        // intents started after this point.
        Intent intent = shadowOf(main).getNextStartedActivity();
        about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    /**
     * This returns null when the click started no activity, so callers that read the intent would
     * throw an NPE in that case.
     */
    private Intent clicked(int id) {
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionAndOpensTheStoreAndTheDeveloperPage() {
        TextView version = about.findViewById(R.id.tv_about_version);
        // This matches AppUtils.getVersionText, which prefixes "Version " to the manifest's
        // versionName.
        assertEquals("Version 1.0", version.getText().toString());
        View cards = about.findViewById(R.id.scroll_about);
        // A non-empty animation list shows that the cards were given an entry animation.
        assertFalse(shadowOf(cards).getAnimations().isEmpty());

        Intent shop = clicked(R.id.ll_card_about_2_shop);
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals(AppInfo.playStoreUrl, shop.getDataString());
        assertEquals(about.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        assertEquals(AppInfo.developerUrl, clicked(R.id.ll_card_about_2_apps).getDataString());
    }

    @Test
    public void shareButtonSendsTheShareMessage() {
        Intent chooser = clicked(R.id.fab_about_share);
        // The share button sends a chooser, and the SEND intent inside it is read from
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppInfo.shareMessage, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(about.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailCardWritesToTheDeveloperOrToastsWithoutAMailApp() {
        Intent mail = clicked(R.id.ll_card_about_2_email);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(AppInfo.emailUrl, mail.getDataString());
        assertEquals(about.getString(R.string.about_email_intent), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent. Because no mail app is installed, the second click has to take the
        // toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clicked(R.id.ll_card_about_2_email);
        assertEquals(about.getString(R.string.about_not_found_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upReturnsToTheMainScreen() {
        // Robolectric has no task to navigate up in: the Up click is handled, towards the parent.
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
        // Only the parent intent is checked, because no real Up navigation happens here.
        Intent up = about.getSupportParentActivityIntent();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
    }
}
