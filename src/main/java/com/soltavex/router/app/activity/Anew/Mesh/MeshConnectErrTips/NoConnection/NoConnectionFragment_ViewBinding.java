/*
 * Wires the fragment's four ButterKnife views: the constructor looks up each view by id, stores it
 * in the fragment's field, and routes its clicks to onViewClicked through debouncing listeners.
 * Each view is also kept here so unbind can remove its listener and clear both sets of references.
 * unbind may run only once, since a second call finds target null and throws.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class NoConnectionFragment_ViewBinding implements Unbinder {
    private NoConnectionFragment target;
    private View viewTvSupport;
    private View viewBtManualConnec;
    private View viewBtSweepConnec;
    private View viewTvTips;

    @UiThread
    public NoConnectionFragment_ViewBinding(final NoConnectionFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, with this description in the
        // error; castView does the same when the view is not of the expected type.
        View view = Utils.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
        target.tvSupport = Utils.castView(view, R.id.tv_support, "field 'tvSupport'", TextView.class);
        viewTvSupport = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // re-enabled, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_manual_connec, "field 'btManualConnec' and method 'onViewClicked'");
        target.btManualConnec = Utils.castView(view, R.id.bt_manual_connec, "field 'btManualConnec'", Button.class);
        viewBtManualConnec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sweep_connec, "field 'btSweepConnec' and method 'onViewClicked'");
        target.btSweepConnec = Utils.castView(view, R.id.bt_sweep_connec, "field 'btSweepConnec'", Button.class);
        viewBtSweepConnec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
        target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        viewTvTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared before the fields, so a repeated unbind fails fast instead of touching
        // views that were already released.
        NoConnectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSupport = null;
        target.btManualConnec = null;
        target.btSweepConnec = null;
        target.tvTips = null;

        // Listeners are removed as well as references dropped, so these views no longer call back
        // into the fragment.
        viewTvSupport.setOnClickListener(null);
        viewTvSupport = null;
        viewBtManualConnec.setOnClickListener(null);
        viewBtManualConnec = null;
        viewBtSweepConnec.setOnClickListener(null);
        viewBtSweepConnec = null;
        viewTvTips.setOnClickListener(null);
        viewTvTips = null;
    }
}
