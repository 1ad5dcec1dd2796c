/*
 * The base of the presenters, built as a ViewModel so that one taken from a screen's store
 * survives configuration changes. create gives the presenter its lifecycle and view and then calls
 * start.
 */
package com.cb.base.framework

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.cb.base.basics.BasePresenter

/** Presenter without a view. */
abstract class BaseNoUIPresenter : ViewModel() {
    var lifecycle: Lifecycle? = null

    abstract fun start()

    abstract fun onDetach()

    companion object {
        /** Creates the screen's presenter (a ViewModel from its store), attaches view and lifecycle, starts it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <P> create(owner: ViewModelStoreOwner, cls: Class<out P>, view: Any, lifecycle: Lifecycle): P {
            // A ViewModel class comes from the owner's store, so repeated calls on the same owner
            // return the same instance. Any other class needs a reachable no-argument constructor.
            val presenter: P = if (ViewModel::class.java.isAssignableFrom(cls)) {
                ViewModelProvider(owner).get(cls as Class<ViewModel>) as P
            } else {
                cls.getDeclaredConstructor().newInstance()
            }
            // Because a stored ViewModel is returned again, attachView and start run again on
            // every create call for the same owner.
            if (presenter is BaseNoUIPresenter) {
                presenter.lifecycle = lifecycle
                (presenter as? BasePresenter<Any?>)?.attachView(view)
                presenter.start()
            }
            return presenter
        }
    }
}
