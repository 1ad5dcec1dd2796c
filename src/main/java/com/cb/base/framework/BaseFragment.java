/*
 * A base fragment that inflates its layout, then on view creation runs initViewBinding, creates
 * the presenter once, and calls initView and initData. It registers with the default EventBus when
 * needEventBus is set, unregisters when the view is destroyed, and detaches a BaseNoUIPresenter on
 * destroy. It passes permission results to EasyPermissions and tracks how long the fragment has
 * been shown since the last resume.
 */
package com.cb.base.framework;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/** Base of the tab fragments. */
public abstract class BaseFragment<P, V> extends Fragment {

    private P presenter;
    /**
     * Read only in onViewCreated, so it must be set before the view is created to take effect.
     */
    private boolean needEventBus;
    private long resumeTime = SystemClock.elapsedRealtime();

    public abstract P createPresenter();

    public abstract int getLayoutResId();

    public abstract void initData();

    public abstract void initView(Bundle savedInstanceState);

    public void initViewBinding(View view) {
    }

    /** Creates the presenter of cls, with this fragment as its view and this fragment's lifecycle. */
    public P initPresenter(Class<? extends P> cls) {
        return BaseNoUIPresenter.create(this, cls, this, getLifecycle());
    }

    public P getPresenter() {
        return presenter;
    }

    public boolean getNeedEventBus() {
        return needEventBus;
    }

    public void setNeedEventBus(boolean needEventBus) {
        this.needEventBus = needEventBus;
    }

    /** Milliseconds since the last resume. */
    public long getStayDuration() {
        return SystemClock.elapsedRealtime() - resumeTime;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewBinding(view);
        // Created only once, so a view recreated from the back stack keeps the same presenter.
        if (presenter == null) {
            presenter = createPresenter();
        }
        initView(savedInstanceState);
        initData();
        // Registers after initData. The isRegistered check prevents a second register, which
        // EventBus would reject with an exception.
        if (needEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onDestroyView() {
        // Checked even when needEventBus is false, so a subclass that registered itself is
        // unregistered here as well.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter instanceof BaseNoUIPresenter) {
            ((BaseNoUIPresenter) presenter).onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so EasyPermissions can invoke this fragment's permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
