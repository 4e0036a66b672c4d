// Stand-in for the ad SDK's ad request, which is an ad service and isn't served: it carries
// nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * build returns an empty request in this stub, while the SDK's builder gathers the
         * request's settings.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
