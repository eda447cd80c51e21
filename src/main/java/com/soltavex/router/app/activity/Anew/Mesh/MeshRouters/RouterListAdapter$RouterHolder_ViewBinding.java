/*
 * Connects each view field of a RouterHolder to its child view in the row layout, then clears them
 * again. The constructor looks up five views by id, each one required and cast to its type, and
 * assigns them into the holder. unbind drops its holder reference before nulling every field, so a
 * second call throws instead of passing silently.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRouters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class RouterListAdapter$RouterHolder_ViewBinding implements Unbinder {
  private RouterListAdapter.RouterHolder target;

  @UiThread
  public RouterListAdapter$RouterHolder_ViewBinding(RouterListAdapter.RouterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view found is not of the given
    // class; the quoted text names the field in that error.
    target.itemIvIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_icon, "field 'itemIvIcon'", ImageView.class);
    target.itemMenu = Utils.findRequiredViewAsType(source, R.id.iv_item_menu, "field 'itemMenu'", ImageView.class);
    target.itemTvStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_status, "field 'itemTvStatus'", TextView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemGuideLayout = Utils.findRequiredViewAsType(source, R.id.item_guide_layout, "field 'itemGuideLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterListAdapter.RouterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvIcon = null;
    target.itemMenu = null;
    target.itemTvStatus = null;
    target.itemTvName = null;
    target.itemGuideLayout = null;
  }
}
