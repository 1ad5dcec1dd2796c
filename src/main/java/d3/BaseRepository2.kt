/*
 * Gives Rx chains a transformer that delivers on the main thread and stops at the owner's destroy
 * event. bindActivity passes a lifecycle only when the activity is a LifecycleOwner, otherwise
 * null; a null fragment also gives null.
 */
package d3

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.ObservableTransformer

open class BaseRepository2 {
    companion object {
        @JvmStatic
        fun <T> bindActivity(activity: Activity?): ObservableTransformer<T, T> =
            LifecycleTransformer((activity as? LifecycleOwner)?.lifecycle)

        @JvmStatic
        fun <T> bindFragment(fragment: Fragment?): ObservableTransformer<T, T> =
            LifecycleTransformer(fragment?.lifecycle)
    }
}
