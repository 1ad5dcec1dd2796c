/*
 * Loads and saves the user's favourite chat language. getFavLanguage fills list from the server,
 * or with null on failure, while handlerLanguageList fills it from a list already at hand.
 * setFavLanguage sends a code with loginType and type and posts true or false to result.
 */
package com.cb.mine.fav

import a3.BaseModel
import a3.BaseObserver
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.FavLanguage.FavLanguageBean
import yd.CommParam

/** The languages to chat in ([list], null when not had) and whether the server took the choice ([result]). */
class FavLanguagePresenter : BaseNoUIPresenter() {

    val result = MutableLiveData<Boolean>()
    val list = MutableLiveData<List<FavLanguageBean>?>()
    /**
     * Sent as they stand, so callers set them first. For example, setFavLanguage("en") with the
     * defaults sends login_type -1 and type 1.
     */
    var loginType = -1
    var type = 1
    private val model = BaseModel()

    fun handlerLanguageList(languages: ArrayList<FavLanguageBean>) {
        list.value = languages
    }

    fun getFavLanguage() {
        model.request(UserRepo.profileService.getFavLanguage(CommParam().body()), lifecycle, object : BaseObserver<FavLanguage>() {
            override fun onSuccess(response: BaseResponse<FavLanguage>?) {
                // Null when the response or its data is missing, as on failure.
                list.value = response?.data?.list
            }

            override fun onFailure(e: Throwable?) {
                list.value = null
            }
        })
    }

    fun setFavLanguage(code: String?) {
        val param = CommParam().add(code, "code").add(loginType, "login_type").add(type, "type").body()
        model.request(UserRepo.profileService.setFavLanguage(param), lifecycle, object : BaseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                result.value = true
            }

            override fun onFailure(e: Throwable?) {
                result.value = false
            }
        })
    }

    override fun start() {
    }

    override fun onDetach() {
    }
}
