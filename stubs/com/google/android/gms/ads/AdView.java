// Stand-in for the ad SDK's banner view, which is an ad service and isn't served: an empty view
// that takes a request, shows no ad and has nothing to release.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loadAd does nothing here, while the SDK's AdView fetches and shows an ad. destroy releases
     * nothing either.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
