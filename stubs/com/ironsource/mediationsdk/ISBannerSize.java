// Stand-in for the IronSource SDK's banner size (an ad service that no registry here serves).
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();
}
