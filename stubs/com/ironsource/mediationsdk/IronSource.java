// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves. It holds
// only the calls MainActivity makes: no ad network is reached and no ad is shown.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {

    public static void init(Activity activity, String appKey) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
