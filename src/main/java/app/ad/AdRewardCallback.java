/*
 * Observer for the reward response. On data, it stores the reward on AdManager and schedules
 * closeRunnable for when the remaining wait ends, replacing any earlier schedule. Errors do
 * nothing.
 */
package app.ad;

import androidx.annotation.Nullable;

import a3.BaseObserver;

import com.cb.http.BaseResponse;
import com.net.httpworker.response.ad.LookAdReward;

public final class AdRewardCallback extends BaseObserver<LookAdReward> {

    public final AdManager manager;
    public final long startTime;

    public AdRewardCallback(AdManager manager, long startTime) {
        this.manager = manager;
        this.startTime = startTime;
    }

    @Override
    public void onError(@Nullable Throwable e) {
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<LookAdReward> result) {
        if (result.getData() != null) {
            // 计算广告显示的持续时间
            long time = (System.currentTimeMillis() - startTime) / 1000;
            // 广告奖励
            LookAdReward reward = result.getData();
            // 保存全局
            manager.reward = reward;
            // 关闭时长 - 上报时长 - 已显示时长 = 剩余等待时间

            long yu = (manager.config.getAdCloseDuration() - manager.config.getReportLookDuration()) - time;
            // Elapsed seconds are truncated. For example, close 15, report 5 and 3 s shown gives 7
            // left and a delay of (7 + 1) * 1000 = 8000 ms. Handler clamps a negative delay to
            // zero, so the runnable then runs at once.
            if (manager.reward != null) {
                manager.handler.removeCallbacks(manager.closeRunnable);
                manager.handler.postDelayed(manager.closeRunnable, ((yu + 1) * 1000));
            }
        }
    }

}
