// Stand-in for an obfuscated InMobi controller callback that the app's merged lambda class calls; it does nothing.
package com.inmobi.ads.controllers;

public final class a_2$f {
    public static void a(a_2 target) {
    }
}
