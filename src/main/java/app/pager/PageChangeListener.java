package app.pager;

/**
 * Paging callbacks. onPageScrolled reports the scroll offset twice, as a float and in pixels.
 */
public interface PageChangeListener {

    void onPageUpdated();

    void onPageFinished();

    /**
     * 页面滚动状态发生变化
     *
     * @param state 状态
     */
    void onPageScrollStateChanged(final int state);

    /**
     * 页面滚动
     *
     * @param position 位置
     * @param offset   偏移
     */
    void onPageScrolled(final int position, final float offset, final int offsetPixels);

    /**
     * 页面切换
     *
     * @param position 位置
     */
    void onPageSelected(final int position);

}
