/*
 * Binds the back button, header title and the two description text views of MeshWPSMoreActivity to
 * its fields by id and sends back-button clicks to the activity's onClick. A required view missing
 * from the layout fails at bind time rather than later. unbind clears every bound field and the
 * click listener and may run only once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWPS;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MeshWPSMoreActivity_ViewBinding implements Unbinder {
  private MeshWPSMoreActivity target;

  private View btnBackView;

  @UiThread public MeshWPSMoreActivity_ViewBinding(MeshWPSMoreActivity target) {
    // Without an explicit source view, the activity window's decor view is the root searched for
    // each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshWPSMoreActivity_ViewBinding(final MeshWPSMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // Taps that arrive in quick succession are collapsed by the debouncing listener, so onClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.headerTitle =
        Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'",
            TextView.class);
    target.tvDesContext =
        Utils.findRequiredViewAsType(source, R.id.tv_descrip_context, "field 'tvDesContext'",
            TextView.class);
    target.tvDesTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_descrip_title, "field 'tvDesTitle'",
            TextView.class);
  }

  @Override @CallSuper public void unbind() {
    MeshWPSMoreActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.headerTitle = null;
    target.tvDesContext = null;
    target.tvDesTitle = null;

    // The listener is removed from the saved view as well, since it holds the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
