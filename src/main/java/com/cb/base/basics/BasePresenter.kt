/*
 * A presenter that holds its view until onDetach clears it; start does nothing here.
 */
package com.cb.base.basics

import com.cb.base.framework.BaseNoUIPresenter

/** Presenter with a view. */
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
