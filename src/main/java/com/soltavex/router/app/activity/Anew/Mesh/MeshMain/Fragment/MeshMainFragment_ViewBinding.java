/*
 * Connects each view field of a MeshMainFragment to the view with the matching id inside a given
 * root view, and clears those fields again on unbind. The constructor looks up every id with
 * ButterKnife's Utils helpers, which throw an IllegalStateException naming the quoted field text
 * if the id is missing or, for the typed lookups, if the view has another class. The binding must
 * therefore be built after the fragment's layout exists. unbind must run at most once, before that
 * layout is dropped.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.soltavex.router.app.view.TopologicalView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MeshMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which makes a second unbind throw.
   */
  private MeshMainFragment target;

  @UiThread
  public MeshMainFragment_ViewBinding(MeshMainFragment target, View source) {
    this.target = target;

    // Each typed lookup also checks the class, so a layout that changes, say, mesh_page_error_info
    // from a TextView to another view type fails here at bind time rather than later at use.
    target.meshTopologicalNotes = Utils.findRequiredViewAsType(source, R.id.mesh_topological_notes, "field 'meshTopologicalNotes'", TopologicalView.class);
    target.fragmentcontent = Utils.findRequiredViewAsType(source, R.id.id_connect_devices_fragment, "field 'fragmentcontent'", LinearLayout.class);
    target.headerMenu = Utils.findRequiredViewAsType(source, R.id.id_menu, "field 'headerMenu'", ImageView.class);
    // Untyped lookup: the field only needs a plain View, so only the presence of the id is
    // checked.
    target.clickView = Utils.findRequiredView(source, R.id.id_click, "field 'clickView'");
    target.mesh_home_page_layout = Utils.findRequiredView(source, R.id.mesh_home_page_layout, "field 'mesh_home_page_layout'");
    target.meshPageTroubleNext = Utils.findRequiredViewAsType(source, R.id.mesh_page_trouble_next, "field 'meshPageTroubleNext'", ImageButton.class);
    target.meshPageErrorImg = Utils.findRequiredViewAsType(source, R.id.mesh_page_error_img, "field 'meshPageErrorImg'", ImageView.class);
    target.meshPageErrorInfo = Utils.findRequiredViewAsType(source, R.id.mesh_page_error_info, "field 'meshPageErrorInfo'", TextView.class);
    target.meshPageTroubleLayout = Utils.findRequiredView(source, R.id.mesh_page_trouble_layout, "field 'meshPageTroubleLayout'");
    target.tvMeshSpeedUpUnit = Utils.findRequiredViewAsType(source, R.id.tv_mesh_speed_up_unit, "field 'tvMeshSpeedUpUnit'", TextView.class);
    target.tvMeshSpeedDownUnit = Utils.findRequiredViewAsType(source, R.id.tv_mesh_speed_down_unit, "field 'tvMeshSpeedDownUnit'", TextView.class);
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.id_title_line, "field 'titleLine'", RelativeLayout.class);
    target.meshPageNetStatus = Utils.findRequiredViewAsType(source, R.id.mesh_page_net_status, "field 'meshPageNetStatus'", ImageView.class);
    target.mShowDevNum = Utils.findRequiredViewAsType(source, R.id.show_connect_dev_layout, "field 'mShowDevNum'", LinearLayout.class);
    target.meshPageDevNum = Utils.findRequiredViewAsType(source, R.id.mesh_page_dev_num, "field 'meshPageDevNum'", TextView.class);
    target.meshPageUpRoate = Utils.findRequiredViewAsType(source, R.id.mesh_page_up_roate, "field 'meshPageUpRoate'", TextView.class);
    target.meshPageDownRoate = Utils.findRequiredViewAsType(source, R.id.mesh_page_down_roate, "field 'meshPageDownRoate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar_header, "field 'toolbar'", Toolbar.class);
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.id_toolbar_title, "field 'titleToolBar'", TextView.class);
    target.mTitleExplosionIcon = Utils.findRequiredViewAsType(source, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and clearing the member first means a repeated call finds
    // null and throws instead of nulling fields twice.
    MeshMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its views without holding on to them; any
    // later access to these fields sees null.
    target.meshTopologicalNotes = null;
    target.fragmentcontent = null;
    target.headerMenu = null;
    target.clickView = null;
    target.mesh_home_page_layout = null;
    target.meshPageTroubleNext = null;
    target.meshPageErrorImg = null;
    target.meshPageErrorInfo = null;
    target.meshPageTroubleLayout = null;
    target.tvMeshSpeedUpUnit = null;
    target.tvMeshSpeedDownUnit = null;
    target.titleLine = null;
    target.meshPageNetStatus = null;
    target.mShowDevNum = null;
    target.meshPageDevNum = null;
    target.meshPageUpRoate = null;
    target.meshPageDownRoate = null;
    target.toolbar = null;
    target.titleToolBar = null;
    target.mTitleExplosionIcon = null;
  }
}
