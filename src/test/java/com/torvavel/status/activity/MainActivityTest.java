/*
 * Drives MainActivity through its start, splash, first-run prompts, drawer and back button. start
 * and frames are public and static, so the other test classes reuse them. start sets the static
 * splash flag before each launch, because that state outlives a single activity within the test
 * process. frames advances the paused looper in small steps, so drawer slides and fades can finish
 * before the assertions.
 */
package com.torvavel.status.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torvavel.status.AppInfo;
import com.torvavel.status.R;
import com.torvavel.status.dialog.GuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity, with the splash as on a process's first start or without it. */
    public static MainActivity start(boolean splash) throws ReflectiveOperationException {
        // The flag is read by reflection because it is private and static. With null as the
        // target, set writes the static field.
        Field pending = MainActivity.class.getDeclaredField("splashPending");
        pending.setAccessible(true);
        pending.set(null, splash);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the main looper run for about a second, drawing a frame every 16 ms. */
    public static void frames(Activity activity) {
        // The decor must be laid out already; a zero width or height would make createBitmap
        // throw.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms advance the clock by 960 ms, about one second at sixty frames per
        // second. A draw after each step lets view animations that advance on draw move forward.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    @Test
    public void startsWithTheTwentyNineCategoryPages() throws Exception {
        ViewPager pager = start(false).findViewById(R.id.view_pager_main);
        // 29 is the number of category pages the adapter reports.
        assertEquals(29, pager.getAdapter().getCount());
    }

    @Test
    public void splashFadesOnceThenTheFirstRunShowsGuideAndThanks() throws Exception {
        MainActivity activity = start(true);
        View splash = activity.findViewById(R.id.relative_main);
        assertEquals(View.VISIBLE, splash.getVisibility());

        // This waits in real time past the splash delay, and frames then runs the looper so the
        // fade ends and the first-run work follows.
        Thread.sleep(2600);
        frames(activity);
        assertEquals(View.GONE, splash.getVisibility());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        TextView thanks = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.thanks), thanks.getText().toString());
        // After the first run, the "isFirst" key in the "app" preferences is false, so later
        // launches skip the prompts.
        assertFalse(activity.getSharedPreferences("app", 0).getBoolean("isFirst", true));

        guide.findViewById(R.id.ll_guide).performClick();
        assertFalse(guide.isShowing());
        activity.findViewById(R.id.snackbar_action).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AppInfo.playStoreUrl, rate.getDataString());
        assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());

        // A second call must show no new dialog, so the latest dialog is still the first guide.
        activity.checkFirstRun();
        assertEquals(guide, ShadowDialog.getLatestDialog());
        // This second activity is built in the same process, and it shows no splash because the
        // first launch cleared the static flag.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.relative_main).getVisibility());
    }

    @Test
    public void drawerOpensJumpsToACategoryAndFollowsSwipes() throws Exception {
        MainActivity activity = start(false);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        ViewPager pager = activity.findViewById(R.id.view_pager_main);

        activity.findViewById(R.id.img_main_toggle).performClick();
        frames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        nav.getMenu().performIdentifierAction(R.id.nav_love, 0);
        frames(activity);
        // Choosing nav_love moves the pager to page 19 and closes the drawer.
        assertEquals(19, pager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        pager.setCurrentItem(26);
        // Changing the page from code checks the matching drawer item, so page 26 maps to nav_sad.
        assertTrue(nav.getMenu().findItem(R.id.nav_sad).isChecked());

        nav.getMenu().performIdentifierAction(R.id.nav_apps, 0);
        // nav_apps opens the developer page instead of switching pages.
        assertEquals(AppInfo.developerUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksTwiceToLeave() throws Exception {
        MainActivity activity = start(false);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        frames(activity);
        // While the drawer is open, the first back press only closes it and shows no toast.
        activity.onBackPressed();
        frames(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getLatestToast());

        activity.onBackPressed();
        // The second back press only warns the user; the third, coming right after it, finishes
        // the activity.
        assertEquals("Tap Again To Exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
