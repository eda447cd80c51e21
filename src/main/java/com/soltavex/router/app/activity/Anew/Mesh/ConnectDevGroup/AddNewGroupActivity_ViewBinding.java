/*
 * Connects the new group screen to its five views by id and clears them again. The one-argument
 * constructor searches the activity's window decor view; the other looks inside any given view,
 * failing if an id is missing or has another type. unbind drops the activity reference and nulls
 * the fields, and throws if called a second time.
 */
package com.soltavex.router.app.activity.Anew.Mesh.ConnectDevGroup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class AddNewGroupActivity_ViewBinding implements Unbinder {
  private AddNewGroupActivity target;

  @UiThread
  public AddNewGroupActivity_ViewBinding(AddNewGroupActivity target) {
    // The decor view holds the whole window content, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewGroupActivity_ViewBinding(AddNewGroupActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.btnSaveNewGroup = Utils.findRequiredViewAsType(source, R.id.btn_save_new_group, "field 'btnSaveNewGroup'", Button.class);
    target.mSetName = Utils.findRequiredViewAsType(source, R.id.et_set_group_name, "field 'mSetName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.btnSaveNewGroup = null;
    target.mSetName = null;
  }
}
