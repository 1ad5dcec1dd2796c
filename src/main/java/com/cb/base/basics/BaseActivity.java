/*
 * A base activity that sets up its screen in a fixed order during onCreate: layout, tool bar title
 * and back button, view binding, presenter, status bar, then initView and initData. It tracks how
 * long the screen has been shown since the last resume. On destroy it detaches the presenter if
 * that presenter is a BaseNoUIPresenter.
 */
package com.cb.base.basics;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cb.base.R;
import com.cb.base.framework.BaseNoUIPresenter;
import com.gyf.immersionbar.ImmersionBar;

/** Base of the screens. */
public abstract class BaseActivity<P, V> extends AppCompatActivity {

    private P presenter;
    /** The title of the common tool bar, when the layout has one. */
    protected TextView toolBarTitle;
    /**
     * Before the first resume, getStayDuration counts from construction.
     */
    private long resumeTime = SystemClock.elapsedRealtime();

    public abstract int getLayoutResId();

    public abstract void initData();

    public abstract void initView(Bundle savedInstanceState);

    public void initViewBinding(View contentView) {
    }

    public P createPresenter() {
        return null;
    }

    /** Creates the presenter of cls, with this activity as its view and this activity's lifecycle. */
    public P initPresenter(Class<? extends P> cls) {
        return BaseNoUIPresenter.create(this, cls, this, getLifecycle());
    }

    public P getPresenter() {
        return presenter;
    }

    public void setImmersionStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /** Milliseconds since the last resume. */
    public long getStayDuration() {
        // Uses elapsedRealtime, so changes to the wall clock do not affect the result.
        return SystemClock.elapsedRealtime() - resumeTime;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // The first child of the content frame is the root of the layout just set.
        View contentView = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        toolBarTitle = findViewById(R.id.tool_bar_title);
        View back = findViewById(R.id.toolbar_back_layout);
        // Layouts without the back view get no back handling.
        if (back != null) back.setOnClickListener(v -> finish());
        initViewBinding(contentView);
        // Runs after initViewBinding and before initView, so initView and initData already see the
        // presenter; by default it is null.
        presenter = createPresenter();
        setImmersionStatusBar();
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onDestroy() {
        if (presenter instanceof BaseNoUIPresenter) {
            ((BaseNoUIPresenter) presenter).onDetach();
        }
        super.onDestroy();
    }
}
