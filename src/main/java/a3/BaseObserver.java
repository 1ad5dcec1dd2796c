/*
 * Rx observer that turns each BaseResponse into a success or failure callback for subclasses to
 * override. onSubscribe and onComplete do nothing.
 */
package a3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.http.ApiException;
import com.cb.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Success answers reach onSuccess; failure answers and transport errors reach onError, whose default calls onFailure.
public class BaseObserver<T> implements Observer<BaseResponse<T>> {
    /**
     * Set once at construction and never read by this class; the no-argument constructor leaves it
     * null.
     */
    public final Object tag;

    public BaseObserver() {
        this(null);
    }

    public BaseObserver(@Nullable Object tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull BaseResponse<T> response) {
        onResponse(response);
    }

    @Override
    public void onComplete() {
    }

    public void onResponse(@Nullable BaseResponse<T> response) {
        // A null response counts as a failure, so the ApiException built below then carries a null
        // code and a null message.
        if (response != null && response.isSuccess()) {
            onSuccess(response);
        } else {
            onError(new ApiException(response == null ? null : response.getErrorCode(),
                    response == null ? null : response.getErrorMsg()));
        }
    }

    public void onSuccess(@Nullable BaseResponse<T> response) {
    }

    @Override
    public void onError(@Nullable Throwable e) {
        onFailure(e);
    }

    public void onFailure(@Nullable Throwable e) {
    }
}
