/*
 * Binds the header title, back button and list view of MeshWPSActivity to its fields by id,
 * failing at bind time if a required view is missing, and routes back-button clicks to the
 * activity's onClick. unbind clears those fields and the listener, and may run only once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWPS;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MeshWPSActivity_ViewBinding implements Unbinder {
  private MeshWPSActivity target;

  private View btnBackView;

  @UiThread public MeshWPSActivity_ViewBinding(MeshWPSActivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MeshWPSActivity_ViewBinding(final MeshWPSActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle =
        Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onClick runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.wps_rv, "field 'rvList'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    MeshWPSActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.btnBack = null;
    target.rvList = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
