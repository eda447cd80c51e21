/*
 * Connects UpdateInfoActivity's view fields to views in its layout and sends back-arrow clicks to
 * the activity's onClick, and unbind undoes both steps. The one-argument constructor searches the
 * window's decor view, so it only finds the views once setContentView has run. Each butterknife
 * lookup throws if the id is missing or the view has an unexpected type.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  private UpdateInfoActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back arrow.
   */
  private View ivGrayBackView;

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // Butterknife's debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvVersionTime = Utils.findRequiredViewAsType(source, R.id.tv_version_time, "field 'tvVersionTime'", TextView.class);
    target.lvDescription = Utils.findRequiredViewAsType(source, R.id.lv_description, "field 'lvDescription'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // Bindings can be cleared only once, because a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvNewVersion = null;
    target.tvVersionTime = null;
    target.lvDescription = null;

    // Removing the listener stops the back-arrow view from holding the activity through the
    // anonymous listener.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
  }
}
