/*
 * Looks up four views of the black-names screen inside a source view and stores them in the
 * activity's fields, then nulls those fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, so it must run after the content view is set. Each
 * binding can be unbound only once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSDevBlackNames;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the views of DevBlackNamesActivity by id into its fields and clears them on unbind.
 */
public class DevBlackNamesActivity_ViewBinding implements Unbinder {
  private DevBlackNamesActivity target;

  @UiThread
  public DevBlackNamesActivity_ViewBinding(DevBlackNamesActivity target) {
    // The decor view is the search root because it holds everything the activity set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBlackNamesActivity_ViewBinding(DevBlackNamesActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mBlackList = Utils.findRequiredViewAsType(source, R.id.rv_black_names, "field 'mBlackList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_black_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevBlackNamesActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.mBlackList = null;
    target.tvEmpty = null;
  }
}
