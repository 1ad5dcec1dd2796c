/*
 * ioToMain makes the source subscribe on the io pool and deliver its items on the Android main
 * thread.
 */
package androidx.appcompat.view.menu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxSchedulers {
    public static <T> Observable<T> ioToMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
