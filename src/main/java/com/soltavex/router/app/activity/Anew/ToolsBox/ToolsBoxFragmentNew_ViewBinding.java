/*
 * Looks up twelve views in the given root, checks each one's type and stores it in
 * ToolsBoxFragmentNew's fields. unbind sets the same twelve fields back to null and may run only
 * once. No click listeners are set here, so unbind only clears fields.
 */
package com.soltavex.router.app.activity.Anew.ToolsBox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.soltavex.router.app.view.MyGridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class ToolsBoxFragmentNew_ViewBinding implements Unbinder {
  private ToolsBoxFragmentNew target;

  @UiThread
  public ToolsBoxFragmentNew_ViewBinding(ToolsBoxFragmentNew target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.mToolboxIntelligentApplication = Utils.findRequiredViewAsType(source, R.id.id_toolbox_intelligent_application, "field 'mToolboxIntelligentApplication'", MyGridView.class);
    target.mToolboxRouterSettingMoreItem = Utils.findRequiredViewAsType(source, R.id.id_toolbox_router_setting_more_item, "field 'mToolboxRouterSettingMoreItem'", MyGridView.class);
    target.mToolboxRouterSettingOneItem = Utils.findRequiredViewAsType(source, R.id.id_toolbox_router_setting_one_item, "field 'mToolboxRouterSettingOneItem'", MyGridView.class);
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.id_tool_box_more_text, "field 'mMoreText'", TextView.class);
    target.mMoreIcon = Utils.findRequiredViewAsType(source, R.id.id_toolbox_more_icon, "field 'mMoreIcon'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.moreAction = Utils.findRequiredViewAsType(source, R.id.id_tools_box_more_action, "field 'moreAction'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.mToolboxMoveView = Utils.findRequiredViewAsType(source, R.id.id_toolbox_move_view, "field 'mToolboxMoveView'", LinearLayout.class);
    target.mToolboxAll = Utils.findRequiredViewAsType(source, R.id.id_toolbox_all, "field 'mToolboxAll'", LinearLayout.class);
    // Field and id names are used as they stand. Renaming an id in the layout means changing it
    // here too.
    target.mScrowView = Utils.findRequiredViewAsType(source, R.id.id_tollbox_srco, "field 'mScrowView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsBoxFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of nulling the fields again.
    this.target = null;

    target.headerTitle = null;
    target.mToolboxIntelligentApplication = null;
    target.mToolboxRouterSettingMoreItem = null;
    target.mToolboxRouterSettingOneItem = null;
    target.mMoreText = null;
    target.mMoreIcon = null;
    target.btnBack = null;
    target.moreAction = null;
    target.tvSave = null;
    target.mToolboxMoveView = null;
    target.mToolboxAll = null;
    // Once these fields are null, the fragment no longer holds its views.
    target.mScrowView = null;
  }
}
