/*
 * Stores the five views NetworkDetailActivity uses in its fields, each found by id under the given
 * root. A missing id or a view of the wrong type throws at once with an exception naming the
 * field. unbind clears all five and marks the binding as spent, so a second call throws.
 */
package com.soltavex.router.app.activity.Anew.Mesh.NetworkDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the views of NetworkDetailActivity by id into its fields and clears them on unbind.
 */
public class NetworkDetailActivity_ViewBinding implements Unbinder {
  private NetworkDetailActivity target;

  @UiThread
  public NetworkDetailActivity_ViewBinding(NetworkDetailActivity target) {
    // With the decor view as root, the ids are looked up in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkDetailActivity_ViewBinding(NetworkDetailActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvNetType = Utils.findRequiredViewAsType(source, R.id.tv_net_detail_type, "field 'tvNetType'", TextView.class);
    target.tvDns1 = Utils.findRequiredViewAsType(source, R.id.tv_net_detail_dns1, "field 'tvDns1'", TextView.class);
    target.tvDns2 = Utils.findRequiredViewAsType(source, R.id.tv_net_detail_dns2, "field 'tvDns2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvNetType = null;
    target.tvDns1 = null;
    target.tvDns2 = null;
  }
}
