/*
 * Holds the app_name string resource identifier; the private constructor blocks instances.
 */
package cn.thinkingdata.android;

public final class R$string {

    public static final int app_name = 2131886177;

    private R$string() {}
}
