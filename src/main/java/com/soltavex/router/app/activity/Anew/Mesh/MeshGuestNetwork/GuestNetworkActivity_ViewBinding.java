/*
 * Binds the guest network screen. It finds the views by id and stores them in the activity's
 * fields, and hooks text watchers on the SSID and password boxes that call the activity's
 * afterTextChanged. The two views and their watchers are kept here so unbind can clear the fields
 * and then detach exactly those watchers. Each binding can be unbound only once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.DisplayPasswordEditText;

public class GuestNetworkActivity_ViewBinding implements Unbinder {
    private GuestNetworkActivity target;

    /**
     * Stored with its watcher so unbind can remove the very listener it added.
     */
    private View mWifiSsidView;
    private TextWatcher mWifiSsidTextWatcher;
    private View mWifiPwdView;
    private TextWatcher mWifiPwdTextWatcher;

    @UiThread
    public GuestNetworkActivity_ViewBinding(GuestNetworkActivity target) {
        // The decor view is the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuestNetworkActivity_ViewBinding(final GuestNetworkActivity target, View source) {
        this.target = target;

        View view;
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.mWiFiSwtich = Utils.findRequiredViewAsType(source, R.id.wifi_settings_btn_24g_switch, "field 'mWiFiSwtich'", ToggleButton.class);
        target.mGuestContentWrap = Utils.findRequiredViewAsType(source, R.id.mesh_guest_wifi_content_wrap, "field 'mGuestContentWrap'", LinearLayout.class);
        // Looked up as a plain View because it serves both as a field and as the owner of a text
        // listener. castView then checks that it is a CleanableEditText.
        view = Utils.findRequiredView(source, R.id.mesh_guest_ssid, "field 'mWifiSsid' and method 'afterTextChanged'");
        target.mWifiSsid = Utils.castView(view, R.id.mesh_guest_ssid, "field 'mWifiSsid'", CleanableEditText.class);
        mWifiSsidView = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks are required by
        // TextWatcher and do nothing. The activity receives just the Editable, not which box
        // changed.
        mWifiSsidTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(mWifiSsidTextWatcher);
        // Same pattern for the password box, which sends its edits to the same activity method as
        // the SSID box.
        view = Utils.findRequiredView(source, R.id.mesh_guest_password, "field 'mWifiPwd' and method 'afterTextChanged'");
        target.mWifiPwd = Utils.castView(view, R.id.mesh_guest_password, "field 'mWifiPwd'", DisplayPasswordEditText.class);
        mWifiPwdView = view;
        mWifiPwdTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(mWifiPwdTextWatcher);
        // The remaining views are plain required lookups with no listeners.
        target.mGuestValidTime = Utils.findRequiredViewAsType(source, R.id.mesh_guest_valid_time, "field 'mGuestValidTime'", TextView.class);
        target.mWiFiShare = Utils.findRequiredViewAsType(source, R.id.mesh_setting_wifi_share, "field 'mWiFiShare'", Button.class);
        target.mValidtimeItem = Utils.findRequiredViewAsType(source, R.id.mesh_guest_validtime_wrap, "field 'mValidtimeItem'", RelativeLayout.class);
        target.mLimitItem = Utils.findRequiredViewAsType(source, R.id.mesh_guest_limit, "field 'mLimitItem'", RelativeLayout.class);
        target.mLimitSpeed = Utils.findRequiredViewAsType(source, R.id.mesh_guest_limit_speed, "field 'mLimitSpeed'", TextView.class);
        target.mCloseTimeTip = Utils.findRequiredViewAsType(source, R.id.mesh_guest_closetime_desc, "field 'mCloseTimeTip'", TextView.class);
        target.mCloseTimeWrap = Utils.findRequiredViewAsType(source, R.id.mesh_guest_closetime_wrap, "field 'mCloseTimeWrap'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuestNetworkActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.headerTitle = null;
        target.btnAdd = null;
        target.tvSave = null;
        target.mWiFiSwtich = null;
        target.mGuestContentWrap = null;
        target.mWifiSsid = null;
        target.mWifiPwd = null;
        target.mGuestValidTime = null;
        target.mWiFiShare = null;
        target.mValidtimeItem = null;
        target.mLimitItem = null;
        target.mLimitSpeed = null;
        target.mCloseTimeTip = null;
        target.mCloseTimeWrap = null;

        ((TextView) mWifiSsidView).removeTextChangedListener(mWifiSsidTextWatcher);
        // Removal above needs the stored view and watcher, so they are nulled only afterwards.
        mWifiSsidTextWatcher = null;
        mWifiSsidView = null;
        ((TextView) mWifiPwdView).removeTextChangedListener(mWifiPwdTextWatcher);
        mWifiPwdTextWatcher = null;
        mWifiPwdView = null;
    }
}
