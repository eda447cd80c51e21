/*
 * Finds the four views of one device row by id and stores them in VersionHolder's fields, and
 * unbind clears those fields.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class UpdateVersionAdapter$VersionHolder_ViewBinding implements Unbinder {
  private UpdateVersionAdapter.VersionHolder target;

  @UiThread
  public UpdateVersionAdapter$VersionHolder_ViewBinding(UpdateVersionAdapter.VersionHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not of the given
    // type.
    target.ivDevIcon = Utils.findRequiredViewAsType(source, R.id.iv_dev_icon, "field 'ivDevIcon'", ImageView.class);
    target.tvNovaLocation = Utils.findRequiredViewAsType(source, R.id.tv_nova_location, "field 'tvNovaLocation'", TextView.class);
    target.tvNovaVersion = Utils.findRequiredViewAsType(source, R.id.tv_nova_version, "field 'tvNovaVersion'", TextView.class);
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'ivNewVersion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionAdapter.VersionHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevIcon = null;
    target.tvNovaLocation = null;
    target.tvNovaVersion = null;
    target.ivNewVersion = null;
  }
}
