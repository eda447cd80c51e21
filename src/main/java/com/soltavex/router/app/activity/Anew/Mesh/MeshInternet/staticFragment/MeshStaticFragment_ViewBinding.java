/*
 * Connects MeshStaticFragment to its layout. Each of the five fields is looked up by id, checked
 * against CleanableEditText and stored straight into the fragment's package-visible fields. The
 * IP, mask, gateway and first DNS fields also get a TextWatcher. The watcher forwards only the
 * after-change event to the fragment's afterTextChanged. unbind reverses this: it clears the
 * fragment's fields and detaches each watcher. The views and watchers are held here for that
 * reason, so the same listener objects can be removed later.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshInternet.staticFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;

public class MeshStaticFragment_ViewBinding implements Unbinder {
  private MeshStaticFragment target;

  private View etStaticIpView;
  private TextWatcher etStaticIpTextWatcher;
  private View etStaticMaskView;
  private TextWatcher etStaticMaskTextWatcher;
  private View etStaticGatewayView;
  private TextWatcher etStaticGatewayTextWatcher;
  private View etStaticDns1View;
  private TextWatcher etStaticDns1TextWatcher;

  /**
   * The bound fields are assigned only while this constructor runs, so source must already contain
   * every id listed below.
   */
  @UiThread
  public MeshStaticFragment_ViewBinding(final MeshStaticFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source. The quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.et_static_ip, "field 'etStaticIp' and method 'afterTextChanged'");
    target.etStaticIp = Utils.castView(view, R.id.et_static_ip, "field 'etStaticIp'", CleanableEditText.class);
    etStaticIpView = view;
    // The before and on-change callbacks are left empty. Only the completed edit reaches the
    // fragment, and the Editable is passed through unchanged.
    etStaticIpTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etStaticIpTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_static_mask, "field 'etStaticMask' and method 'afterTextChanged'");
    target.etStaticMask = Utils.castView(view, R.id.et_static_mask, "field 'etStaticMask'", CleanableEditText.class);
    etStaticMaskView = view;
    etStaticMaskTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etStaticMaskTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_static_gateway, "field 'etStaticGateway' and method 'afterTextChanged'");
    target.etStaticGateway = Utils.castView(view, R.id.et_static_gateway, "field 'etStaticGateway'", CleanableEditText.class);
    etStaticGatewayView = view;
    etStaticGatewayTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etStaticGatewayTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_static_dns1, "field 'etStaticDns1' and method 'afterTextChanged'");
    target.etStaticDns1 = Utils.castView(view, R.id.et_static_dns1, "field 'etStaticDns1'", CleanableEditText.class);
    etStaticDns1View = view;
    etStaticDns1TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etStaticDns1TextWatcher);
    // The second DNS field is looked up and typed in one step. It gets no listener, which is why
    // it needs no stored view or watcher.
    target.etStaticDns2 = Utils.findRequiredViewAsType(source, R.id.et_static_dns2, "field 'etStaticDns2'", CleanableEditText.class);
  }

  /**
   * May run only once. A second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeshStaticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field resets. The copy held in the local variable is then used
    // for the rest of the cleanup.
    this.target = null;

    target.etStaticIp = null;
    target.etStaticMask = null;
    target.etStaticGateway = null;
    target.etStaticDns1 = null;
    target.etStaticDns2 = null;

    ((TextView) etStaticIpView).removeTextChangedListener(etStaticIpTextWatcher);
    // The watcher is dropped only after removeTextChangedListener. The same instance is needed to
    // take it off the view.
    etStaticIpTextWatcher = null;
    etStaticIpView = null;
    ((TextView) etStaticMaskView).removeTextChangedListener(etStaticMaskTextWatcher);
    etStaticMaskTextWatcher = null;
    etStaticMaskView = null;
    ((TextView) etStaticGatewayView).removeTextChangedListener(etStaticGatewayTextWatcher);
    etStaticGatewayTextWatcher = null;
    etStaticGatewayView = null;
    ((TextView) etStaticDns1View).removeTextChangedListener(etStaticDns1TextWatcher);
    etStaticDns1TextWatcher = null;
    etStaticDns1View = null;
  }
}
