/*
 * Holds integer resource identifiers for view tags. Five fields are blank finals set in the static
 * initializer, so the compiler cannot inline them as constants; only
 * thinking_analytics_tag_view_value is a compile-time constant that callers may copy.
 */
package cn.thinkingdata.android;

public final class R$id {

    public static final int thinking_analytics_tag_view_fragment_name;
    public static final int thinking_analytics_tag_view_id;
    public static final int thinking_analytics_tag_view_ignored;

    public static final int thinking_analytics_tag_view_onclick_timestamp;
    public static final int thinking_analytics_tag_view_properties;
    public static final int thinking_analytics_tag_view_value = 2131363688;

    static {
        thinking_analytics_tag_view_fragment_name = 2131363683;
        thinking_analytics_tag_view_id = 2131363684;
        thinking_analytics_tag_view_ignored = 2131363685;
        thinking_analytics_tag_view_onclick_timestamp = 2131363686;
        thinking_analytics_tag_view_properties = 2131363687;
    }

    private R$id() {}
}
