/*
 * Finds the settings tab's views in a root view, assigns each to its SettingBoxFragment field and
 * nulls them all on unbind. No listeners are attached here; only view references are set. Each
 * lookup is required and typed, so an id missing from the layout, or used by a view of another
 * class, throws during construction and leaves every later field unset.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SettingBox;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class SettingBoxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether it has already run.
   */
  private SettingBoxFragment target;

  /**
   * There is only this two-argument form: a fragment has no window of its own, so the caller must
   * pass the view that holds these ids.
   */
  @UiThread
  public SettingBoxFragment_ViewBinding(SettingBoxFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvWifiSetting = Utils.findRequiredViewAsType(source, R.id.tv_wifi_setting, "field 'tvWifiSetting'", TextView.class);
    // Most entries bind as a triple under their own ids: an icon, a text and a RelativeLayout.
    // UPnP is the first such triple.
    target.ivUpnp = Utils.findRequiredViewAsType(source, R.id.iv_upnp, "field 'ivUpnp'", ImageView.class);
    target.tvUpnp = Utils.findRequiredViewAsType(source, R.id.tv_upnp, "field 'tvUpnp'", TextView.class);
    target.mUpnp = Utils.findRequiredViewAsType(source, R.id.upnp_layout, "field 'mUpnp'", RelativeLayout.class);
    target.ivDns = Utils.findRequiredViewAsType(source, R.id.iv_dns, "field 'ivDns'", ImageView.class);
    target.tvDns = Utils.findRequiredViewAsType(source, R.id.tv_dns, "field 'tvDns'", TextView.class);
    target.mDns = Utils.findRequiredViewAsType(source, R.id.dns_layout, "field 'mDns'", RelativeLayout.class);
    // Fields follow their ids, except the layouts, which get short m-prefixed names;
    // internet_connec_layout becomes mInterConnec.
    target.ivInternetConnec = Utils.findRequiredViewAsType(source, R.id.iv_internet_connec, "field 'ivInternetConnec'", ImageView.class);
    target.tvInternetConnec = Utils.findRequiredViewAsType(source, R.id.tv_internet_connec, "field 'tvInternetConnec'", TextView.class);
    target.mInterConnec = Utils.findRequiredViewAsType(source, R.id.internet_connec_layout, "field 'mInterConnec'", RelativeLayout.class);
    target.ivSystemMain = Utils.findRequiredViewAsType(source, R.id.iv_system_main, "field 'ivSystemMain'", ImageView.class);
    target.tvSystemMain = Utils.findRequiredViewAsType(source, R.id.tv_system_main, "field 'tvSystemMain'", TextView.class);
    target.mSysMain = Utils.findRequiredViewAsType(source, R.id.system_main_layout, "field 'mSysMain'", RelativeLayout.class);
    // A single TextView with no icon or layout field of its own.
    target.netDetailVersion = Utils.findRequiredViewAsType(source, R.id.net_detail_version, "field 'netDetailVersion'", TextView.class);
    // The DHCP and roaming triples look up the text before the icon, unlike the rows above. The
    // order does not matter, because each lookup stands alone.
    target.tvDhcpServer = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_server, "field 'tvDhcpServer'", TextView.class);
    target.ivDhcpServer = Utils.findRequiredViewAsType(source, R.id.iv_dhcp_server, "field 'ivDhcpServer'", ImageView.class);
    target.mDhcp = Utils.findRequiredViewAsType(source, R.id.dhcp_server_layout, "field 'mDhcp'", RelativeLayout.class);
    target.tvRoaming = Utils.findRequiredViewAsType(source, R.id.tv_roaming, "field 'tvRoaming'", TextView.class);
    target.ivRoaming = Utils.findRequiredViewAsType(source, R.id.iv_roaming, "field 'ivRoaming'", ImageView.class);
    target.mRoaming = Utils.findRequiredViewAsType(source, R.id.roaming_layout, "field 'mRoaming'", RelativeLayout.class);
    // ivPersonal and ivMenu have no matching text or layout field in this class.
    target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // The add-node, port-forwarding, guess-access and family-access entries bind their icons and
    // texts first. Their layouts follow together further down.
    target.ivAddNova = Utils.findRequiredViewAsType(source, R.id.iv_add_nova, "field 'ivAddNova'", ImageView.class);
    target.tvAddNova = Utils.findRequiredViewAsType(source, R.id.tv_add_nova, "field 'tvAddNova'", TextView.class);
    target.ivPortForwarding = Utils.findRequiredViewAsType(source, R.id.iv_port_forwarding, "field 'ivPortForwarding'", ImageView.class);
    target.tvPortForwarding = Utils.findRequiredViewAsType(source, R.id.tv_port_forwarding, "field 'tvPortForwarding'", TextView.class);
    target.ivGuessAccess = Utils.findRequiredViewAsType(source, R.id.iv_guess_access, "field 'ivGuessAccess'", ImageView.class);
    target.tvGuessAccess = Utils.findRequiredViewAsType(source, R.id.tv_guess_access, "field 'tvGuessAccess'", TextView.class);
    target.ivFamilyAccess = Utils.findRequiredViewAsType(source, R.id.iv_family_access, "field 'ivFamilyAccess'", ImageView.class);
    target.tvFamilyAccess = Utils.findRequiredViewAsType(source, R.id.tv_family_access, "field 'tvFamilyAccess'", TextView.class);
    // The layouts for the four entries above, bound only after all of their icons and texts.
    target.mGuessAccess = Utils.findRequiredViewAsType(source, R.id.guess_access_layout, "field 'mGuessAccess'", RelativeLayout.class);
    target.mFamilyAccess = Utils.findRequiredViewAsType(source, R.id.family_access_layout, "field 'mFamilyAccess'", RelativeLayout.class);
    target.mAddNova = Utils.findRequiredViewAsType(source, R.id.add_nova_layout, "field 'mAddNova'", RelativeLayout.class);
    target.mPort = Utils.findRequiredViewAsType(source, R.id.port_forwarding_layout, "field 'mPort'", RelativeLayout.class);
    // From here to the end only layouts are bound, and none has an icon or text field in this
    // class.
    target.mWiFiSetting = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mWiFiSetting'", RelativeLayout.class);
    // item_wps is the only id here that maps to a layout field without ending in _layout.
    target.wpsLayout = Utils.findRequiredViewAsType(source, R.id.item_wps, "field 'wpsLayout'", RelativeLayout.class);
    target.mTimeZone = Utils.findRequiredViewAsType(source, R.id.time_zone_layout, "field 'mTimeZone'", RelativeLayout.class);
    target.upGradeLayout = Utils.findRequiredViewAsType(source, R.id.up_grade_layout, "field 'upGradeLayout'", RelativeLayout.class);
    target.noopsycheLayout = Utils.findRequiredViewAsType(source, R.id.noopsyche_layout, "field 'noopsycheLayout'", RelativeLayout.class);
    target.noopsHelperLayout = Utils.findRequiredViewAsType(source, R.id.noops_helper_layout, "field 'noopsHelperLayout'", RelativeLayout.class);
    target.elinkLayout = Utils.findRequiredViewAsType(source, R.id.elink_layout, "field 'elinkLayout'", RelativeLayout.class);
    target.highDeviceLayout = Utils.findRequiredViewAsType(source, R.id.high_device_layout, "field 'highDeviceLayout'", RelativeLayout.class);
    target.accountShareLayout = Utils.findRequiredViewAsType(source, R.id.account_share_layout, "field 'accountShareLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingBoxFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Each of the 44 fields set in the constructor is nulled below, so afterwards the fragment
    // holds none of these views.
    target.tvTitleName = null;
    target.tvWifiSetting = null;
    target.ivUpnp = null;
    target.tvUpnp = null;
    target.mUpnp = null;
    target.ivDns = null;
    target.tvDns = null;
    target.mDns = null;
    target.ivInternetConnec = null;
    target.tvInternetConnec = null;
    target.mInterConnec = null;
    target.ivSystemMain = null;
    target.tvSystemMain = null;
    target.mSysMain = null;
    target.netDetailVersion = null;
    target.tvDhcpServer = null;
    target.ivDhcpServer = null;
    target.mDhcp = null;
    target.tvRoaming = null;
    target.ivRoaming = null;
    target.mRoaming = null;
    target.ivPersonal = null;
    target.ivMenu = null;
    target.ivAddNova = null;
    target.tvAddNova = null;
    target.ivPortForwarding = null;
    target.tvPortForwarding = null;
    target.ivGuessAccess = null;
    target.tvGuessAccess = null;
    target.ivFamilyAccess = null;
    target.tvFamilyAccess = null;
    target.mGuessAccess = null;
    target.mFamilyAccess = null;
    target.mAddNova = null;
    target.mPort = null;
    target.mWiFiSetting = null;
    target.wpsLayout = null;
    target.mTimeZone = null;
    target.upGradeLayout = null;
    target.noopsycheLayout = null;
    target.noopsHelperLayout = null;
    target.elinkLayout = null;
    target.highDeviceLayout = null;
    target.accountShareLayout = null;
  }
}
