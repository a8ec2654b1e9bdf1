// Stand-in for the IronSource SDK's banner view (an ad service that no registry here serves): an
// empty frame that fits into the app's banner container.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
    }
}
