package app.advert.ads

import com.cb.advert.AdvertFactory
import com.cb.http.BaseResponse
import a3.BaseObserver

class AdResponseHandler(
    val adId: String,
    val onSuccess: (() -> Unit)?,
    val onFailure: (() -> Unit)?
) : BaseObserver<Any?>(null) {

    val adCallType = "ad_call"

    override fun onResponse(response: BaseResponse<Any?>?) {
        // Only errorCode "1000" starts the ad; any other code, a null response or an error calls
        // onFailure.
        if (response?.errorCode == "1000") {
            AdvertFactory.loadInterstitialAd(adCallType, adId, onSuccess, onFailure)
        } else onFailure?.invoke()
    }

    override fun onError(t: Throwable?) { onFailure?.invoke() }
}
