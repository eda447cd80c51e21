/*
 * Connects seven fields of ConnectDevicesFragment to views in its inflated layout: the toolbar,
 * its title, header icons, a title line, a clickable area and the content container. Each field is
 * looked up by id when the binding is created. unbind clears the target reference and then every
 * bound field, so the fragment stops holding those views.
 */
package com.soltavex.router.app.activity.Anew.ConnectDevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class ConnectDevicesFragment_ViewBinding implements Unbinder {
  private ConnectDevicesFragment target;

  @UiThread
  public ConnectDevicesFragment_ViewBinding(ConnectDevicesFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is absent from the layout or the view has
    // a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar_header, "field 'toolbar'", Toolbar.class);
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.id_toolbar_title, "field 'titleToolBar'", TextView.class);
    target.headerMenu = Utils.findRequiredViewAsType(source, R.id.id_menu, "field 'headerMenu'", ImageView.class);
    target.mTitleExplosionIcon = Utils.findRequiredViewAsType(source, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'", ImageView.class);
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.id_title_line, "field 'titleLine'", RelativeLayout.class);
    // Uses findRequiredView with no class check, because the field is a plain View.
    target.clickView = Utils.findRequiredView(source, R.id.id_click, "field 'clickView'");
    target.fragmentcontent = Utils.findRequiredViewAsType(source, R.id.id_connect_devices_fragment, "field 'fragmentcontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so calling unbind a second time reaches the null
    // check and throws.
    this.target = null;

    target.toolbar = null;
    target.titleToolBar = null;
    target.headerMenu = null;
    target.mTitleExplosionIcon = null;
    target.titleLine = null;
    target.clickView = null;
    target.fragmentcontent = null;
  }
}
