/*
 * Connects each of the update screen's views to the matching field on UpdateControlActivity and
 * sends taps on the back arrow and the upgrade button to its onClick. Every lookup throws, naming
 * the field, when the layout lacks the id. The clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops a click that follows another too quickly. unbind reverses
 * all of this exactly once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the update screen's views; the back arrow and the upgrade button call onClick.
 */
public class UpdateControlActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private UpdateControlActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivGrayBackView;

  private View btnUpgradeView;

  @UiThread
  public UpdateControlActivity_ViewBinding(UpdateControlActivity target) {
    // The one-argument form searches the window's decor view, so it finds any view in the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateControlActivity_ViewBinding(final UpdateControlActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow and the upgrade button are both fetched as plain Views first, because the
    // same view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast to their field type in one step.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.rvUpdateNodes = Utils.findRequiredViewAsType(source, R.id.rv_update_nodes, "field 'rvUpdateNodes'", RecyclerView.class);
    target.tvUpdateTip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'tvUpdateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update_upgrade, "field 'btnUpgrade' and method 'onClick'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_update_upgrade, "field 'btnUpgrade'", Button.class);
    btnUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.updateProgressLayout = Utils.findRequiredViewAsType(source, R.id.update_progress_layout, "field 'updateProgressLayout'", LinearLayout.class);
    target.tvUpdateState = Utils.findRequiredViewAsType(source, R.id.tv_update_state, "field 'tvUpdateState'", TextView.class);
    target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pbUpdate'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateControlActivity target = this.target;
    // The target is nulled first, so a second call throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.rvUpdateNodes = null;
    target.tvUpdateTip = null;
    target.btnUpgrade = null;
    target.updateProgressLayout = null;
    target.tvUpdateState = null;
    target.pbUpdate = null;

    // The listeners are removed so the views stop referring to the activity through their
    // anonymous handlers.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
  }
}
