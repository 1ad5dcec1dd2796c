/*
 * A FrameLayout that, as soon as it is constructed, reads styling attributes from XML, inflates
 * its ad layout into itself and starts an AppLovin MAX native ad request for a unit id chosen at
 * random. Load events go to a NativeAdViewListener that holds this view. When the view is detached
 * from the window, it destroys the stored ad, if one is set, and then destroys the loader.
 */
package com.cb.advert

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.core.state.NativeAdRevenueListener
import app.advert.ads.AdConfig
import app.advert.ads.NativeAdViewListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

class AdNativeDrawView : FrameLayout {
    var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Released through the loader in onDetachedFromWindow when it is non-null; this code never
     * assigns it.
     */
    var nativeAd: MaxAd? = null
    lateinit var adContainer: FrameLayout
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors delegate here, so every instance reads its attributes and starts
     * a load before any caller can configure it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // 使用默认值
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdNativeDrawView)
        val adMode = typedArray.getInt(R.styleable.AdNativeDrawView_ad_mode, DEFAULT_MODE)
        val titleColor =
            typedArray.getResourceId(R.styleable.AdNativeDrawView_title_text_color, R.color.black)
        // getDimension returns pixels, so dividing by scaledDensity gives sp; for example, 32px at
        // a scaledDensity of 2 gives 16.
        val titleSize =
            typedArray.getDimension(R.styleable.AdNativeDrawView_title_text_size, 16f) / context.resources.displayMetrics.scaledDensity
        val descColor =
            typedArray.getResourceId(R.styleable.AdNativeDrawView_desc_text_color, R.color.black)
        val descSize =
            typedArray.getDimension(R.styleable.AdNativeDrawView_desc_text_size, 12f) / context.resources.displayMetrics.scaledDensity
        val ctaColor =
            typedArray.getResourceId(R.styleable.AdNativeDrawView_cta_text_color, R.color.black)
        val ctaSize =
            typedArray.getDimension(R.styleable.AdNativeDrawView_cta_text_size, 14f) / context.resources.displayMetrics.scaledDensity
        val ctaBgColor = typedArray.getResourceId(
            R.styleable.AdNativeDrawView_cta_background_color,
            R.color.blue
        )
        val ctaBg =
            typedArray.getResourceId(R.styleable.AdNativeDrawView_cta_background, R.color.blue)
        // The TypedArray must be recycled once its values have been read.
        typedArray.recycle()
        loadNativeAd()
    }

    private fun loadNativeAd() {
        Log.i("AdNativeDrawView", "loadNativeAd")
        // With attachToRoot true, inflate returns the root, which is this view, so the cast holds
        // and adContainer refers to the view itself.
        adContainer = LayoutInflater.from(context).inflate(R.layout.native_draw_ad, this, true) as FrameLayout
        // No request starts when the id list is null or empty, so the loader stays null and
        // detaching does nothing.
        if (AdConfig.nativeIds != null && (AdConfig.nativeIds?.isNotEmpty() == true)) {
            // Shuffling reorders the shared list in place, so each view picks a random id and the
            // global order changes for every other user of the list.
            AdConfig.nativeIds!!.shuffle()
            val adUnid = AdConfig.nativeIds!![0]
            nativeAdLoader = MaxNativeAdLoader(adUnid, context)
            nativeAdLoader?.setRevenueListener(
                NativeAdRevenueListener(5)
            )
            nativeAdLoader?.setNativeAdListener(NativeAdViewListener(this))
            nativeAdLoader?.loadAd()
        }
    }

    override fun onDetachedFromWindow() {
        // The loaded ad is destroyed before the loader itself, and then super runs.
        nativeAd?.let { ad ->
            nativeAdLoader?.destroy(ad)
        }
        nativeAdLoader?.destroy()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
