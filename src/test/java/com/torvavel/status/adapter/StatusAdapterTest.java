/*
 * Opens the Love category, page 19, in a started MainActivity and works on the row at adapter
 * position 1, whose text is item 1 of the LoveStatus array. Each test clicks a button on that row
 * through click and checks the clipboard, the toast, the snackbar or the share intent that
 * results. chosen unwraps the chooser that the share buttons send and checks that it carries this
 * row's text.
 */
package com.torvavel.status.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvavel.status.R;
import com.torvavel.status.activity.MainActivity;
import com.torvavel.status.activity.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rows of a status page and their buttons, in a started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StatusAdapterTest {

    private MainActivity activity;
    private View page;
    private String status;

    @Before
    public void openTheLovePage() throws Exception {
        activity = MainActivityTest.start(false);
        ViewPager pager = activity.findViewById(R.id.view_pager_main);
        pager.setCurrentItem(19);
        // frames lets the pager create and lay out page 19. Without it,
        // findViewHolderForAdapterPosition would return null and click would throw.
        MainActivityTest.frames(activity);
        // instantiateItem returns the fragment the adapter already made for position 19, so the
        // page is read through its view.
        page = ((Fragment) pager.getAdapter().instantiateItem(pager, 19)).getView();
        // Index 1 matches adapter position 1, because the rows follow the array's order.
        status = activity.getResources().getStringArray(R.array.LoveStatus)[1];
    }

    private void click(int button) {
        RecyclerView list = page.findViewById(R.id.recycler_status);
        // The row must be laid out, since findViewHolderForAdapterPosition returns null for a
        // position with no bound view.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(button).performClick();
    }

    private Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(status, send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }

    @Test
    public void pageShowsItsTitleInItsColourAndItsStatuses() {
        TextView title = page.findViewById(R.id.tv_status_title);
        assertEquals("Love", title.getText().toString());
        // parseColor on a "#RRGGBB" string gives full alpha, so the colour read back starts with
        // FF.
        assertEquals(0xFFAD1457, title.getCurrentTextColor());
        RecyclerView list = page.findViewById(R.id.recycler_status);
        // The adapter has one row per string in the array it was given, so the Love array holds
        // three statuses.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_recycler_value);
        assertEquals(status, row.getText().toString());
    }

    @Test
    public void copyPutsTheRowOnTheClipboard() {
        click(R.id.img_status_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.share_copy), ShadowToast.getTextOfLatestToast());
        // The snackbar is shown through posted work, so the looper is run before its text is read.
        ShadowLooper.idleMainLooper();
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        assertEquals(status, snackbar.getText().toString());
    }

    @Test
    public void whatsappSendsToWhatsappOnlyWhenInstalled() {
        click(R.id.img_status_whatsapp);
        // With no com.whatsapp package, the click starts nothing and only shows the no_whatsapp
        // toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_whatsapp), ShadowToast.getTextOfLatestToast());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing the package in the shadow package manager makes AppUtils.isPackageInstalled
        // return true on the next click.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        click(R.id.img_status_whatsapp);
        // The SEND intent is limited to the com.whatsapp package.
        assertEquals("com.whatsapp", chosen().getPackage());
        assertEquals(activity.getString(R.string.share_whatsapp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheRowToAnyApp() {
        click(R.id.img_status_share);
        // The plain share sets type text/plain and no package, so any app may take it.
        assertEquals("text/plain", chosen().getType());
        assertEquals(activity.getString(R.string.share_other), ShadowToast.getTextOfLatestToast());
    }
}
