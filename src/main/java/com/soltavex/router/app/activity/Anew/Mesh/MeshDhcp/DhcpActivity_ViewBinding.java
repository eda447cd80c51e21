/*
 * Binds DhcpActivity's views and event handlers by resource id and undoes this in unbind. The
 * constructor fills each view field and routes clicks of the back button, the save button and both
 * layout rows to onClick through debouncing listeners. It forwards both radio buttons' checked
 * changes to onCheckedChanged and the after-text events of both edit fields to afterTextChanged.
 * Each wired view and text watcher is also kept in a private field, so unbind can detach exactly
 * those listeners. unbind may run once; a second call throws.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshDhcp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;

public class DhcpActivity_ViewBinding implements Unbinder {
    private DhcpActivity target;

    /**
     * Uses the window's decor view as the lookup root, so binding must happen after the content
     * view is set.
     */
    @UiThread
    public DhcpActivity_ViewBinding(DhcpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Required lookups throw with a message naming the field if a view id is missing or has the
     * wrong type, so layout mismatches surface here at bind time.
     */
    @UiThread
    public DhcpActivity_ViewBinding(final DhcpActivity target, View source) {
        this.target = target;

        target.dhcpConflictIp = Utils.findRequiredViewAsType(source, R.id.dhcp_conflict_ip, "field 'dhcpConflictIp'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        // The raw view is kept so unbind can clear its listener after the target field has been
        // nulled.
        btnBackView = view;
        // The debouncing listener drops taps that arrive while a previous tap is still being
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mesh_dhcp_auto_icon, "field 'meshDhcpAutoIcon' and method 'onCheckedChanged'");
        target.meshDhcpAutoIcon = Utils.castView(view, R.id.mesh_dhcp_auto_icon, "field 'meshDhcpAutoIcon'", RadioButton.class);
        meshDhcpAutoIconView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_layout, "field 'autoLayout' and method 'onClick'");
        target.autoLayout = Utils.castView(view, R.id.auto_layout, "field 'autoLayout'", RelativeLayout.class);
        autoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dhcp_manual_icon, "field 'dhcpManualIcon' and method 'onCheckedChanged'");
        target.dhcpManualIcon = Utils.castView(view, R.id.dhcp_manual_icon, "field 'dhcpManualIcon'", RadioButton.class);
        dhcpManualIconView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.manual_layout, "field 'manualLayout' and method 'onClick'");
        target.manualLayout = Utils.castView(view, R.id.manual_layout, "field 'manualLayout'", RelativeLayout.class);
        manualLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_manual_ip, "field 'etManualIp' and method 'afterTextChanged'");
        target.etManualIp = Utils.castView(view, R.id.et_manual_ip, "field 'etManualIp'", CleanableEditText.class);
        etManualIpView = view;
        // Only afterTextChanged is forwarded. The watcher is stored so unbind can remove this same
        // instance.
        etManualIpTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etManualIpTextWatcher);
        // Same wiring as the IP field, so both fields feed one handler.
        view = Utils.findRequiredView(source, R.id.et_manual_mask, "field 'etManualMask' and method 'afterTextChanged'");
        target.etManualMask = Utils.castView(view, R.id.et_manual_mask, "field 'etManualMask'", CleanableEditText.class);
        etManualMaskView = view;
        etManualMaskTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etManualMaskTextWatcher);
        target.dhcpChildManual = Utils.findRequiredViewAsType(source, R.id.dhcp_child_manual, "field 'dhcpChildManual'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DhcpActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the bound fields so the activity no longer holds views after unbinding.
        target.dhcpConflictIp = null;
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.meshDhcpAutoIcon = null;
        target.autoLayout = null;
        target.dhcpManualIcon = null;
        target.manualLayout = null;
        target.etManualIp = null;
        target.etManualMask = null;
        target.dhcpChildManual = null;

        // Listeners are detached through the stored views, since the target fields are already
        // null.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ((CompoundButton) meshDhcpAutoIconView).setOnCheckedChangeListener(null);
        meshDhcpAutoIconView = null;
        autoLayoutView.setOnClickListener(null);
        autoLayoutView = null;
        ((CompoundButton) dhcpManualIconView).setOnCheckedChangeListener(null);
        dhcpManualIconView = null;
        manualLayoutView.setOnClickListener(null);
        manualLayoutView = null;
        ((TextView) etManualIpView).removeTextChangedListener(etManualIpTextWatcher);
        etManualIpTextWatcher = null;
        etManualIpView = null;
        ((TextView) etManualMaskView).removeTextChangedListener(etManualMaskTextWatcher);
        etManualMaskTextWatcher = null;
        etManualMaskView = null;
    }

    /**
     * Views and watchers held only for unbind.
     */
    private View btnBackView;
    private View tvSaveView;
    private View meshDhcpAutoIconView;
    private View autoLayoutView;
    private View dhcpManualIconView;
    private View manualLayoutView;
    private View etManualIpView;
    private TextWatcher etManualIpTextWatcher;
    private View etManualMaskView;
    private TextWatcher etManualMaskTextWatcher;
}
