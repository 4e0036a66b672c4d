/*
 * Shows a drawer-driven pager of status text pages, with a one-time splash and a first-run guide.
 * onCreate makes the status bar translucent, wires the drawer and builds 29 pages. While the
 * static splashPending flag is set, it also shows the splash and starts a timer thread. When the
 * timer ends, the splash fades out on the UI thread, the flag clears, and checkFirstRun may show a
 * guide dialog and a thanks snackbar. Drawer taps move the pager, pager changes tick the matching
 * drawer item, and back presses either close the drawer or need a second tap within two seconds to
 * exit.
 */
package com.torvavel.status.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torvavel.status.R;
import com.torvavel.status.AppInfo;
import com.torvavel.status.adapter.StatusPagerAdapter;
import com.torvavel.status.dialog.GuideDialog;
import com.torvavel.status.fragment.StatusFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the drawer's item listener in initDrawer, so drawer taps arrive in
 * onNavigationItemSelected below.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set by the first back press and reset by a delayed task 2000 ms later. While it is true, the
     * next back press exits.
     */
    boolean exitArmed = false;
    //drawer
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    //tool bar
    private ImageView menuToggle;
    //view pager
    private ViewPager viewPager;
    //splash
    private static boolean splashPending = true; //set static to avoid replay on renconfiguration
    /**
     * The covering splash view over the pages. It is made visible only while splashPending is set,
     * and it is hidden once its fade-out ends.
     */
    private RelativeLayout splashLayout;

    /**
     * Keeps the drawer selection in step with swipes, since swiping changes the page without
     * passing through onNavigationItemSelected.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Ticks the drawer menu item at the same index as the page. For example, swiping to
            // page 3 checks whichever item sits at menu index 3, so the menu's item order must
            // follow the fragment order.
            navigationView.getMenu().getItem(position).setChecked(true);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            //no usage
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            //no usage
        }
    };

    private void initDrawer() {
        //init NavigationView
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list leaves the menu icons in their own drawable colours instead of one
        // shared tint.
        navigationView.setItemIconTintList(null);
        //init DrawerLayout
        drawerLayout = findViewById(R.id.drawer_layout);
        // init ToolBar
        menuToggle = findViewById(R.id.img_main_toggle);
        menuToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the drawer. Closing goes through a back press or a drawer item.
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    /**
     * Builds one page per category from string-array resources. statusList supplies the titles and
     * titleColor the title colours, and both are read by the same index as each category array.
     * Both therefore need at least 29 entries, or the indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    private void initStatusPages() {

        String[] statuslist = getResources().getStringArray(R.array.statusList);
        String[] titlecolor = getResources().getStringArray(R.array.titleColor);
        String[] angryStatuses = getResources().getStringArray(R.array.AngryStatus);
        String[] anniversaryStatuses = getResources().getStringArray(R.array.AnniversaryStatus);
        String[] attitudeStatuses = getResources().getStringArray(R.array.AttitudeStatus);
        String[] awesomeStatuses = getResources().getStringArray(R.array.AwesomeStatus);
        String[] birthdayStatuses = getResources().getStringArray(R.array.BirthdayStatus);
        String[] busyStatuses = getResources().getStringArray(R.array.BusyStatus);
        String[] childhoodStatuses = getResources().getStringArray(R.array.ChildhoodStatus);
        String[] coolStatuses = getResources().getStringArray(R.array.CoolStatus);
        String[] crazyStatuses = getResources().getStringArray(R.array.CrazyStatus);
        String[] creativeStatuses = getResources().getStringArray(R.array.CreativeStatus);
        String[] emotionalStatuses = getResources().getStringArray(R.array.EmotionalStatus);
        String[] examStatuses = getResources().getStringArray(R.array.ExamStatus);
        String[] friendsStatuses = getResources().getStringArray(R.array.FriendsStatus);
        String[] funnyStatuses = getResources().getStringArray(R.array.FunnyStatus);
        String[] girlsboysStatuses = getResources().getStringArray(R.array.GirlsboysStatus);
        String[] godStatuses = getResources().getStringArray(R.array.GodStatus);
        String[] happinessStatuses = getResources().getStringArray(R.array.HappinessStatus);
        String[] hindiStatuses = getResources().getStringArray(R.array.HindiStatus);

        String[] lifeStatuses = getResources().getStringArray(R.array.LifeStatus);
        String[] loveStatuses = getResources().getStringArray(R.array.LoveStatus);
        String[] morningStatuses = getResources().getStringArray(R.array.MorningStatus);
        String[] motivationalStatuses = getResources().getStringArray(R.array.MotivationalStatus);
        String[] nightStatuses = getResources().getStringArray(R.array.NightStatus);
        String[] petsStatuses = getResources().getStringArray(R.array.PetsStatus);
        String[] rainStatuses = getResources().getStringArray(R.array.RainStatus);
        String[] relationshipStatuses = getResources().getStringArray(R.array.RelationshipStatus);
        String[] sadStatuses = getResources().getStringArray(R.array.SadStatus);
        String[] trustStatuses = getResources().getStringArray(R.array.TrustStatus);
        String[] winterStatuses = getResources().getStringArray(R.array.WinterStatus);


        // Insertion order fixes each page's position: angry is page 0 and winter is page 28. These
        // are the numbers the drawer switch passes to setCurrentItem.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new StatusFragment().newInstance(statuslist[0], titlecolor[0], angryStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[1], titlecolor[1], anniversaryStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[2], titlecolor[2], attitudeStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[3], titlecolor[3], awesomeStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[4], titlecolor[4], birthdayStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[5], titlecolor[5], busyStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[6], titlecolor[6], childhoodStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[7], titlecolor[7], coolStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[8], titlecolor[8], crazyStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[9], titlecolor[9], creativeStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[10], titlecolor[10], emotionalStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[11], titlecolor[11], examStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[12], titlecolor[12], friendsStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[13], titlecolor[13], funnyStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[14], titlecolor[14], girlsboysStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[15], titlecolor[15], godStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[16], titlecolor[16], happinessStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[17], titlecolor[17], hindiStatuses));

        fragmentList.add(new StatusFragment().newInstance(statuslist[18], titlecolor[18], lifeStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[19], titlecolor[19], loveStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[20], titlecolor[20], morningStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[21], titlecolor[21], motivationalStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[22], titlecolor[22], nightStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[23], titlecolor[23], petsStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[24], titlecolor[24], rainStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[25], titlecolor[25], relationshipStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[26], titlecolor[26], sadStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[27], titlecolor[27], trustStatuses));
        fragmentList.add(new StatusFragment().newInstance(statuslist[28], titlecolor[28], winterStatuses));

        //set adapter
        StatusPagerAdapter statusPagerAdapter = new StatusPagerAdapter(getSupportFragmentManager(), fragmentList);
        // viewPager is only assigned here, so drawer taps and showThanksSnackbar, which anchors on
        // it, rely on this method having run first.
        viewPager = findViewById(R.id.view_pager_main);
        viewPager.setAdapter(statusPagerAdapter);
        //listen viewPager event,restore navigation's selected state
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Category items jump the pager to the fixed page index from initStatusPages. Every path
     * except nav_apps then reaches the closeDrawer after the switch and reports the item as
     * handled, including ids the switch does not list.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = new Intent();
        switch (item.getItemId()) {
            // The apps item opens AppInfo.developerUrl with ACTION_VIEW, then closes the drawer
            // itself and returns early.
            case R.id.nav_apps:
                intent.setData(Uri.parse(AppInfo.developerUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.nav_about:
                // About is opened with an explicit intent to AboutActivity. The drawer is still
                // closed below.
                intent.setClass(MainActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_angry:
                viewPager.setCurrentItem(0);
                break;
            case R.id.nav_anniversary:
                viewPager.setCurrentItem(1);
                break;
            case R.id.nav_attitude:
                viewPager.setCurrentItem(2);
                break;
            case R.id.nav_awesome:
                viewPager.setCurrentItem(3);
                break;
            case R.id.nav_birthday:
                viewPager.setCurrentItem(4);
                break;
            case R.id.nav_busy:
                viewPager.setCurrentItem(5);
                break;
            case R.id.nav_childhood:
                viewPager.setCurrentItem(6);
                break;
            case R.id.nav_cool:
                viewPager.setCurrentItem(7);
                break;
            case R.id.nav_crazy:
                viewPager.setCurrentItem(8);
                break;
            case R.id.nav_creative:
                viewPager.setCurrentItem(9);
                break;
            case R.id.nav_emotional:
                viewPager.setCurrentItem(10);
                break;
            case R.id.nav_exam:
                viewPager.setCurrentItem(11);
                break;
            case R.id.nav_friends:
                viewPager.setCurrentItem(12);
                break;
            case R.id.nav_funny:
                viewPager.setCurrentItem(13);
                break;
            case R.id.nav_girlsboys:
                viewPager.setCurrentItem(14);
                break;
            case R.id.nav_god:
                viewPager.setCurrentItem(15);
                break;
            case R.id.nav_happiness:
                viewPager.setCurrentItem(16);
                break;
            case R.id.nav_hindi:
                viewPager.setCurrentItem(17);
                break;
            case R.id.nav_life:
                viewPager.setCurrentItem(18);
                break;
            case R.id.nav_love:
                viewPager.setCurrentItem(19);
                break;
            case R.id.nav_morning:
                viewPager.setCurrentItem(20);
                break;
            case R.id.nav_motivational:
                viewPager.setCurrentItem(21);
                break;
            case R.id.nav_night:
                viewPager.setCurrentItem(22);
                break;
            case R.id.nav_pets:
                viewPager.setCurrentItem(23);
                break;
            case R.id.nav_rain:
                viewPager.setCurrentItem(24);
                break;
            case R.id.nav_relationship:
                viewPager.setCurrentItem(25);
                break;
            case R.id.nav_sad:
                viewPager.setCurrentItem(26);
                break;
            case R.id.nav_trust:
                viewPager.setCurrentItem(27);
                break;
            case R.id.nav_winter:
                viewPager.setCurrentItem(28);
                break;
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Runs the splash delay off the UI thread so that sleeping does not block drawing, and posts
     * the UI work back through runOnUiThread. The timeline is a 2500 ms wait and then a 300 ms
     * fade, so the splash is gone about 2.8 s after onCreate.
     */
    public void startSplashTimer() {
        Thread splashTimer = new Thread() {
            public void run() {
                super.run();
                try {
                    // wait for splash display time
                    sleep(2500);
                } catch (InterruptedException e) {
                    // An interruption only prints the stack trace. The splash is still dismissed,
                    // just earlier.
                    e.printStackTrace();
                }
                // dismiss splash
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A destroyed instance, for example after rotation, leaves the splash to
                        // the recreated one, which runs its own timer.
                        if (isDestroyed()) {
                            return;
                        }
                        // Fades from fully opaque to transparent over 300 ms.
                        final Animation animation = new AlphaAnimation(1, 0);
                        animation.setDuration(300);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // GONE is needed because the fade does not keep its end state.
                                // Without it, the view would return to full opacity when the
                                // animation ends and keep covering the pages.
                                splashLayout.setVisibility(View.GONE);
                                // The static flag is cleared only after the fade. Any instance
                                // created before this point, such as on a rotation mid-splash,
                                // therefore shows the splash and runs its own timer again.
                                splashPending = false;
                                // Runs only after the splash is gone, so the guide dialog and
                                // snackbar appear once the pages are uncovered.
                                checkFirstRun();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        splashLayout.startAnimation(animation);
                    }
                });
            }
        };
        // Each instance that shows the splash starts its own thread, so a rotation mid-splash can
        // leave two timers, one of which returns on the isDestroyed check.
        splashTimer.start();
    }

    /**
     * Reads "isFirst" from the private "app" preferences and treats a missing value as true, so a
     * fresh install or cleared data shows the guide. After showing it, the flag is written as
     * false.
     */
    public void checkFirstRun() {
        //show guide dialog on first run
        SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("isFirst", true)) {
            //show guide dialog
            new GuideDialog(MainActivity.this, R.style.DialogFullscreen).show();
            // The snackbar is shown together with the guide dialog, and neither appears again once
            // the flag is saved.
            showThanksSnackbar();
            //change isFirst to false and save
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirst", false);
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so a later call in this process already reads false.
            editor.apply();
        }
    }

    public void showThanksSnackbar() {
        // Anchored on the pager, so it needs viewPager to be set. The long-duration snackbar's
        // action opens AppInfo.playStoreUrl and then shows a thank-you toast.
        Snackbar.make(viewPager, getString(R.string.thanks), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.thanks_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(AppInfo.playStoreUrl));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                        Toast.makeText(MainActivity.this, R.string.thank_you, Toast.LENGTH_SHORT).show();
                    }
                })
                .setActionTextColor(getResources().getColor(R.color.white)).show();
    }

    //press back twice to exit app
    @Override
    public void onBackPressed() {
        // An open drawer takes priority, and closing it neither arms nor uses the exit state.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (exitArmed) {
            // Reached on a second press within 2000 ms of the first. For example, presses at 0 ms
            // and 1500 ms exit, while a press at 2500 ms only re-arms.
            Toast.makeText(MainActivity.this, R.string.thank_you, Toast.LENGTH_SHORT).show();
            super.onBackPressed();
        } else {
            exitArmed = true;
            Toast.makeText(MainActivity.this, "Tap Again To Exit!", Toast.LENGTH_SHORT).show();
            // The Handler is created on the UI thread, so the reset runs there alongside the back
            // presses. Each arming press posts its own reset.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitArmed = false;
                }
            }, 2000);
        }
    }


    //activity init
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //lay out behind a translucent status bar
        final Window window = getWindow();
        // LAYOUT_FULLSCREEN lets content extend under the status bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // An alpha of 33 out of 255 gives black at about 13% opacity.
        window.setStatusBarColor(Color.argb(33, 0, 0, 0));

        // The drawer is wired first, because the page-change listener added in initStatusPages
        // writes to navigationView.
        initDrawer();
        initStatusPages();


        // Looked up on every creation, since the field belongs to this instance while the flag is
        // shared across instances.
        splashLayout = findViewById(R.id.relative_main);
        //show splash only once per process, until timer timeout
        if (splashPending) {
            // Made visible, and the timer started, only while the flag is set. Otherwise the
            // splash keeps the visibility its layout declares.
            splashLayout.setVisibility(View.VISIBLE);
            startSplashTimer();
            // The flag is static and cleared once the splash has faded, so recreating the activity
            // later in the same process, for example on rotation, does not replay the splash.
        }
    }
}
