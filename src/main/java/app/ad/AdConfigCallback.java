/*
 * Network observer for the ad config request made by AdManager. A successful response with data
 * replaces the manager's shared config. Errors or empty data leave the current config unchanged.
 */
package app.ad;

import androidx.annotation.Nullable;

import a3.BaseObserver;

import com.cb.http.BaseResponse;
import com.net.httpworker.response.ad.LookAdConfig;

public final class AdConfigCallback extends BaseObserver<LookAdConfig> {

    public final AdManager manager;

    public AdConfigCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(@Nullable Throwable e) {
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<LookAdConfig> result) {
        if (result.getData() != null) {
            LookAdConfig config = result.getData();
            // 保存全局
            manager.config = config;
        }
    }

}
