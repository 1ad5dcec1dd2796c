/*
 * Loads the home data with an empty CommParam body, binds the stream to the given fragment through
 * bindFragment and passes results to the caller's observer.
 */
package com.cb.http.repository

import a3.BaseObserver
import a3.ServiceFactory
import androidx.fragment.app.Fragment
import b3.HomeService
import d3.BaseRepository2
import yd.CommParam

object HomeRepo : BaseRepository2() {
    private val homeService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(HomeService::class.java)
    }

    fun loadHome(fragment: Fragment?, observer: BaseObserver<Any>) {
        val param = CommParam()
        homeService.getHome(param.body()).compose(bindFragment(fragment)).subscribe(observer)
    }
}
