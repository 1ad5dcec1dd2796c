/*
 * Shows a reward countdown overlay on each started activity outside a set of excluded packages,
 * and keeps the state that the ad callbacks share. The first start of an activity whose class name
 * contains MainActivity requests the ad config. AdConfigCallback stores the result in config,
 * which later overlays read for the countdown length and for whether a close button is shown.
 * AdRewardCallback stores reward and posts closeRunnable on the main-thread handler, which hands
 * reward to the listener. Each qualifying start clears reward and cancels the previous countdown.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.display.DisplayUtils;
import app.picker.TopActivityHolder;
import app.rx.AdCountdownConsumer;
import app.shape.ShapeBuilder;

import com.cb.advert.R;
import com.cb.http.model.AdModel;
import com.hjq.shape.view.ShapeTextView;
import com.net.httpworker.response.ad.LookAdConfig;
import com.net.httpworker.response.ad.LookAdReward;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// 广告播放用的管理类
public final class AdManager implements TopActivityHolder.Callback {

    /**
     * Single shared instance; the callbacks receive it by reference, so all state below is shared
     * across activities.
     */
    public static final AdManager INSTANCE = new AdManager();

    public AdModel adModel = new AdModel();
    public ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Flipped by the first MainActivity start, so the config is requested a single time while it
     * stays true.
     */
    public AtomicBoolean rewardRequested = new AtomicBoolean(false);
    /**
     * Countdown of the latest overlay, kept so the next start can dispose of it before starting
     * another.
     */
    public Disposable countdownSubscription;
    /**
     * Default config until a config response arrives, so overlays shown before then use its
     * durations.
     */
    public LookAdConfig config = LookAdConfig.Companion.getDefaultConfig();
    public LookAdReward reward = null;
    public Listener listener;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted and re-posted by AdRewardCallback on handler, which uses the main looper, so it runs
     * on the main thread.
     */
    public Runnable closeRunnable = new CloseRunnable();

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause() {
    }

    public interface Listener {
        void onShow(Context context);
        void onClose();
        void onReward(LookAdReward ad);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String name = activity.getClass().getName();
        if (name.contains("MainActivity")) {
            if (rewardRequested.compareAndSet(false, true)) {
                adModel.requestAdConfig(new AdConfigCallback(this));
            }
        }
        // Activities whose class names contain these fragments get no overlay, and any pending
        // reward and countdown are left untouched.
        if (
                name.contains("com.cb") ||
                        name.contains("com.ui.view") ||
                        name.contains("com.android.billingclient") ||
                        name.contains("LeakActivity") ||
                        name.contains("com.luck.picture") ||
                        name.contains("com.yalantis.ucrop") ||
                        name.contains("com.facebook.FacebookActivity") ||
                        name.contains("com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
        ) {
            return;
        }
        // Because reward is cleared here, a closeRunnable that fires after this start reports null
        // to the listener.
        reward = null;
        if (countdownSubscription != null) countdownSubscription.dispose();
        ShapeTextView textView = new ShapeTextView(activity);
        textView.setTag("shape_textview");
        // The label starts at the full close duration; for example, 15 gives "15s rewards".
        textView.setText(config.getAdCloseDuration() + "s rewards");
        ShapeBuilder builder = textView.getShapeDrawableBuilder();
        builder.setRadii(DisplayUtils.dpToPx(activity, 24));
        builder.solidColor = Color.parseColor("#4d000000");
        builder.strokeColor = null;
        Drawable drawable = builder.create();
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(14);
        textView.setBackgroundDrawable(drawable);
        int padding = DisplayUtils.dpToPx(activity, 16);
        int padding2 = DisplayUtils.dpToPx(activity, 10);
        textView.setPadding(padding, padding2, padding, padding2);
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // A start after a stop replaces the label and close button the earlier start added.
        decorView.removeView(decorView.findViewWithTag("shape_textview"));
        decorView.removeView(decorView.findViewWithTag("ad_close"));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtils.dpToPx(activity, 32);
        params.leftMargin = DisplayUtils.dpToPx(activity, 16);
        decorView.addView(textView, params);
        //计时功能
        Observable<Long> objectObservable = Observable.intervalRange(1, config.getAdCloseDuration(),
                1, 1, TimeUnit.SECONDS);
        countdownSubscription = androidx.appcompat.view.menu.RxSchedulers.ioToMain(objectObservable)
                .subscribe(new AdCountdownConsumer(this, 2));

        // The close button uses the same top margin as the label but sits at the end edge.
        if (config.getHasShowAdCloseBtn()) {
            ImageView imageView = new ImageView(activity);
            imageView.setTag("ad_close");
            imageView.setImageResource(R.drawable.ic_ad_activity_close);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.topMargin = DisplayUtils.dpToPx(activity, 32);
            params2.rightMargin = DisplayUtils.dpToPx(activity, 16);
            params2.gravity = Gravity.END;
            decorView.addView(imageView, params2);
            imageView.setOnClickListener(new androidx.navigation.AdCloseClickListener(this, 2));
        }
        // Activities stay referenced here, once each, until onActivityDestroyed removes them.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onStop() {
    }

    /**
     * Reads listener and reward when it runs rather than when it is posted, so the latest values
     * are used; with no listener it does nothing.
     */
    private final class CloseRunnable implements Runnable {
        @Override
        public void run() {
            // 将奖励结果回调给监听器
            Listener l = listener;
            if (l != null) l.onReward(reward);
        }
    }

}
