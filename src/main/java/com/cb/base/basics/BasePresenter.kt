package com.cb.base.basics

import com.cb.base.framework.BaseNoUIPresenter

/**
 * Presenter with a view: the screen base attaches itself as the view and detaches it on destroy.
 */
abstract class BasePresenter<V> : BaseNoUIPresenter() {
    var view: V? = null

    fun attachView(view: V?) {
        this.view = view
    }

    override fun start() {
    }

    override fun onDetach() {
        view = null
    }
}
