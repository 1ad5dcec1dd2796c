// Stand-in for a Vungle native-ad play callback that the app's merged lambda class calls; it does nothing.
package com.vungle.ads;

public final class NativeAd$adPlayCallback$1 {
    public static void f(NativeAd ad) {
    }
}
