/*
 * Does ButterKnife view binding for MeshRoutersActivity. The constructor finds each required view
 * in the layout and assigns it to the target's fields. Clicks on the back and add buttons go
 * through debouncing listeners to target.onClick. unbind undoes this by nulling the fields and
 * detaching both listeners.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRouters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MeshRoutersActivity_ViewBinding implements Unbinder {
  private MeshRoutersActivity target;

  /**
   * Holds the back-button view so unbind can detach its listener; view2131297191 does the same for
   * the add button.
   */
  private View view2131297208;

  private View view2131297191;

  @UiThread
  public MeshRoutersActivity_ViewBinding(MeshRoutersActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshRoutersActivity_ViewBinding(final MeshRoutersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    view2131297208 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu' and method 'onClick'");
    target.ivBarMenu = Utils.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'", ImageView.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRouterList = Utils.findRequiredViewAsType(source, R.id.rv_router_list, "field 'rvRouterList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshRoutersActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.rvRouterList = null;
    target.emptyLayout = null;

    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}
