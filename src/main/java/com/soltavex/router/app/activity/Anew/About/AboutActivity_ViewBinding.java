/*
 * Connects AboutActivity's view fields to the views of its layout, and disconnects them later. The
 * constructor looks up each id in a source view, checks its type and stores it on the activity.
 * unbind clears each of those fields and the stored target. Utils here is ButterKnife's internal
 * helper, not the app's Utils class.
 */
package com.soltavex.router.app.activity.Anew.About;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.RotateImageView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must
    // already have run, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;
    // Each lookup fails with an error naming the field if the id is absent or the view has the
    // wrong type, so the layout must contain every one of these ids.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.aboutTvAppOldVersion = Utils.findRequiredViewAsType(source, R.id.about_tv_app_old_version, "field 'aboutTvAppOldVersion'", TextView.class);
    target.aboutTvAppNewVersion = Utils.findRequiredViewAsType(source, R.id.about_tv_app_new_version, "field 'aboutTvAppNewVersion'", TextView.class);
    target.aboutLayoutAppVersionUpdate = Utils.findRequiredViewAsType(source, R.id.about_layout_app_version_update, "field 'aboutLayoutAppVersionUpdate'", RelativeLayout.class);
    target.aboutLayoutOfficialWebsitee = Utils.findRequiredViewAsType(source, R.id.about_layout_official_websitee, "field 'aboutLayoutOfficialWebsitee'", LinearLayout.class);
    target.aboutLayoutWeibo = Utils.findRequiredViewAsType(source, R.id.about_layout_weibo, "field 'aboutLayoutWeibo'", LinearLayout.class);
    target.aboutLayoutWeixing = Utils.findRequiredViewAsType(source, R.id.about_layout_weixing, "field 'aboutLayoutWeixing'", LinearLayout.class);
    target.aboutLayoutQq = Utils.findRequiredViewAsType(source, R.id.about_layout_qq, "field 'aboutLayoutQq'", LinearLayout.class);
    target.hasNewVersionTv = Utils.findRequiredViewAsType(source, R.id.about_tv_has_new_version, "field 'hasNewVersionTv'", ImageView.class);
    target.roateImageView = Utils.findRequiredViewAsType(source, R.id.about_rotate_imageview, "field 'roateImageView'", RotateImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // mQQline is declared as a plain View, so no type is checked for it.
    target.mQQline = Utils.findRequiredView(source, R.id.line_qq, "field 'mQQline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is the state showAppNewVersion checks
    // for through roateImageView.
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.aboutTvAppOldVersion = null;
    target.aboutTvAppNewVersion = null;
    target.aboutLayoutAppVersionUpdate = null;
    target.aboutLayoutOfficialWebsitee = null;
    target.aboutLayoutWeibo = null;
    target.aboutLayoutWeixing = null;
    target.aboutLayoutQq = null;
    target.hasNewVersionTv = null;
    target.roateImageView = null;
    target.tvRight = null;
    target.mQQline = null;
  }
}
