/*
 * Connects the fragment's expandable list field to the view with its id in the inflated layout,
 * and clears it again on unbind. unbind sets target to null first, so a second call throws
 * IllegalStateException.
 */
package com.soltavex.router.app.activity.Anew.CommonQuestion;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class CommonQuestionFragment_ViewBinding implements Unbinder {
  private CommonQuestionFragment target;

  @UiThread
  public CommonQuestionFragment_ViewBinding(CommonQuestionFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view is not an ExpandableListView.
    target.mQuestionLv = Utils.findRequiredViewAsType(source, R.id.help_feedback_expandable_list_view, "field 'mQuestionLv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionLv = null;
  }
}
