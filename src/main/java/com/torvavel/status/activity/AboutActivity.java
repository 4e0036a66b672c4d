/*
 * Shows an about screen with an ad banner, a sliding card list and a version label, and turns taps
 * on its cards and share button into outgoing intents. onCreate sets up the toolbar, the
 * navigation bar colour and the ad request, then calls startAnimations, which starts the entry
 * animations and also registers this activity as the click listener. onClick then picks its action
 * by the tapped view's id. The ad view is kept in a field so that onDestroy can release it.
 */
package com.torvavel.status.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvavel.status.R;
import com.torvavel.status.AppInfo;
import com.torvavel.status.util.AppUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

/**
 * Acts as the single click listener for the three cards and the share button, so each new
 * clickable view needs its own case in onClick.
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    private AdView adView;

    /**
     * Must run after setContentView, because every findViewById here assumes the about layout is
     * already inflated. Besides animating, it wires the click listeners, so skipping it leaves the
     * cards and share button inert.
     */
    public void startAnimations() {
        Animation anim_slide_in = AnimationUtils.loadAnimation(this, R.anim.anim_about_card_show);
        ScrollView scrollView = findViewById(R.id.scroll_about);
        scrollView.startAnimation(anim_slide_in);

        LinearLayout ll_card_about_shop = findViewById(R.id.ll_card_about_2_shop);
        LinearLayout ll_card_about_email = findViewById(R.id.ll_card_about_2_email);
        LinearLayout ll_card_about_apps = findViewById(R.id.ll_card_about_2_apps);

        ll_card_about_shop.setOnClickListener(this);
        ll_card_about_email.setOnClickListener(this);
        ll_card_about_apps.setOnClickListener(this);

        // The version label fades from transparent to opaque. It waits 600 ms and then fades over
        // 300 ms, so it is fully shown about 900 ms after this call.
        Animation fade_in = new AlphaAnimation(0.f, 1.f);
        fade_in.setDuration(300);
        fade_in.setStartOffset(600);

        FloatingActionButton fab_share = findViewById(R.id.fab_about_share);
        fab_share.setOnClickListener(this);

        TextView tv_version = findViewById(R.id.tv_about_version);
        tv_version.setText(AppUtils.getVersionText(this));
        tv_version.startAnimation(fade_in);
    }

    @Override
    public void onClick(View v) {
        // One blank intent is filled in differently for each case. Ids not in the switch leave it
        // unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fab_about_share:
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, AppInfo.shareMessage);
                intent.setType("text/plain");
                // The chooser makes the user pick the target app each time. The thank-you toast
                // appears as soon as the chooser opens, not after anything is actually shared.
                startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
                Toast.makeText(this, R.string.thank_you, Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_card_about_2_shop:
                intent.setData(Uri.parse(AppInfo.playStoreUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                Toast.makeText(this, R.string.thank_you, Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_card_about_2_email:
                // ACTION_SENDTO matches apps by the data URI set next, so only apps that handle
                // that URI are offered. If none exists, startActivity throws and the catch shows a
                // not-found toast instead of crashing.
                intent.setAction(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse(AppInfo.emailUrl));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.about_email_intent));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.about_not_found_email), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_card_about_2_apps:
                intent.setData(Uri.parse(AppInfo.developerUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar_about);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        startAnimations();
    }

    @Override
    protected void onDestroy() {
        // The ad view loaded in onCreate is destroyed here, before the superclass teardown.
        adView.destroy();
        super.onDestroy();
    }
}
