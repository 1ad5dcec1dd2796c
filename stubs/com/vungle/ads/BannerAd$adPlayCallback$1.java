// Stand-in for a Vungle banner play callback that the app's merged lambda class calls; it does nothing.
package com.vungle.ads;

public final class BannerAd$adPlayCallback$1 {
    public static void d(BannerAd ad) {
    }
}
