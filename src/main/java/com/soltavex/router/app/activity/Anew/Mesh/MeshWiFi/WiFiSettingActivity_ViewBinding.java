/*
 * Connects WiFiSettingActivity's fields to views in its layout by id, and hooks text watchers on
 * the two SSID fields and the password field. Each watcher forwards only afterTextChanged to the
 * activity's single afterTextChanged handler, so that handler gets edits from all three fields
 * with just the Editable to tell them apart. The view and watcher of each field are kept here so
 * unbind can detach exactly those listeners and then clear every bound field. Binding must run
 * after the activity's content view is set, because views are looked up in its window.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWiFi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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

public class WiFiSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
     */
    private WiFiSettingActivity target;

    /**
     * Kept with its watcher so unbind removes the listener from the same view it was added to.
     */
    private View mWifiSsidView;
    private TextWatcher mWifiSsidTextWatcher;
    private View mWifiSsid5View;
    private TextWatcher mWifiSsid5TextWatcher;
    private View mWifiPwdView;
    private TextWatcher mWifiPwdTextWatcher;

    @UiThread
    public WiFiSettingActivity_ViewBinding(WiFiSettingActivity target) {
        // Uses the window's decor view as the root, so every id below must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WiFiSettingActivity_ViewBinding(final WiFiSettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing from the layout, rather than leaving
        // the field null.
        view = Utils.findRequiredView(source, R.id.mesh_setting_wifi_ssid, "field 'mWifiSsid' and method 'afterTextChanged'");
        target.mWifiSsid = Utils.castView(view, R.id.mesh_setting_wifi_ssid, "field 'mWifiSsid'", CleanableEditText.class);
        mWifiSsidView = view;
        // Only the after-change callback is forwarded; the other two are empty because the
        // activity works on the finished text.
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
        view = Utils.findRequiredView(source, R.id.mesh_setting_wifi_ssid5, "field 'mWifiSsid5' and method 'afterTextChanged'");
        target.mWifiSsid5 = Utils.castView(view, R.id.mesh_setting_wifi_ssid5, "field 'mWifiSsid5'", CleanableEditText.class);
        mWifiSsid5View = view;
        mWifiSsid5TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(mWifiSsid5TextWatcher);
        view = Utils.findRequiredView(source, R.id.mesh_setting_wifi_pwd, "field 'mWifiPwd' and method 'afterTextChanged'");
        target.mWifiPwd = Utils.castView(view, R.id.mesh_setting_wifi_pwd, "field 'mWifiPwd'", DisplayPasswordEditText.class);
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
        // The views from here down are only assigned, with no listeners, so unbind just clears
        // them.
        target.mWiFiShare = Utils.findRequiredViewAsType(source, R.id.mesh_setting_wifi_share, "field 'mWiFiShare'", Button.class);
        target.useSeparate = Utils.findRequiredViewAsType(source, R.id.use_separate_switch, "field 'useSeparate'", ToggleButton.class);
        target.rluseSeparate = Utils.findRequiredViewAsType(source, R.id.rl_use_separate, "field 'rluseSeparate'", RelativeLayout.class);
        target.wifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'wifiName'", TextView.class);
        target.rl5GWifiname = Utils.findRequiredViewAsType(source, R.id.rl_5g_wifiname, "field 'rl5GWifiname'", RelativeLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WiFiSettingActivity target = this.target;
        // A second unbind throws instead of passing silently. target is cleared before anything
        // else, so a failure further down still leaves the binding marked as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected once the binding is gone; the activity
        // finds null in any of them afterwards.
        target.mWifiSsid = null;
        target.mWifiSsid5 = null;
        target.mWifiPwd = null;
        target.mWiFiShare = null;
        target.useSeparate = null;
        target.rluseSeparate = null;
        target.wifiName = null;
        target.rl5GWifiname = null;
        target.headerTitle = null;
        target.btnBack = null;
        target.btnAdd = null;
        target.tvSave = null;

        ((TextView) mWifiSsidView).removeTextChangedListener(mWifiSsidTextWatcher);
        // The watcher and view references are dropped after removal, so this object keeps nothing
        // of the view tree.
        mWifiSsidTextWatcher = null;
        mWifiSsidView = null;
        ((TextView) mWifiSsid5View).removeTextChangedListener(mWifiSsid5TextWatcher);
        mWifiSsid5TextWatcher = null;
        mWifiSsid5View = null;
        ((TextView) mWifiPwdView).removeTextChangedListener(mWifiPwdTextWatcher);
        mWifiPwdTextWatcher = null;
        mWifiPwdView = null;
    }
}
