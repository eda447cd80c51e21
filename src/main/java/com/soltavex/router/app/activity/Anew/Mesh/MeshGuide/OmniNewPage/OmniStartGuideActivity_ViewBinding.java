/*
 * Connects an OmniStartGuideActivity to its layout. The constructor fills the tip text, next
 * button, back arrow, title and menu fields from the source view, and routes clicks on the next
 * button and the back arrow to the activity's onClick. unbind sets every field back to null and
 * detaches both listeners. Each binder instance can be unbound once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class OmniStartGuideActivity_ViewBinding implements Unbinder {
  private OmniStartGuideActivity target;

  private View nextBtnView;

  private View ivGrayBackView;

  @UiThread
  public OmniStartGuideActivity_ViewBinding(OmniStartGuideActivity target) {
    // Uses the window decor view as the root, which holds the content view once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmniStartGuideActivity_ViewBinding(final OmniStartGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view, failing with the quoted
    // description if the id is absent or the view is of another class.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.setting_guide_next_btn, "field 'mNextBtn'", Button.class);
    // The clickable views are kept here so that unbind can detach their listeners after the
    // activity's fields have been cleared.
    nextBtnView = view;
    // Debouncing ignores a second tap that lands before the first has been processed, so one quick
    // double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OmniStartGuideActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of dereferencing the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.mNextBtn = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;

    // Detaching the listeners releases the activity they captured.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
  }
}
