/*
 * Connects the activity's fields and callbacks to views found under a root view, and can undo
 * that. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it into the activity. It then registers listeners that forward clicks to onClick, radio
 * check changes to onCheckedChanged, and edits of the first manual DNS field to afterTextChanged.
 * Views that carry listeners are kept in fields so unbind can detach those listeners and clear
 * every reference; unbind works only once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshDNS;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;

public class DnsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which nulls it so that a second call can be
     * detected.
     */
    private DnsActivity target;

    /**
     * Views that received a listener, kept so that unbind can remove it.
     */
    private View btnBackView;
    private View tvSaveView;
    private View autoRadioView;
    private View manualRadioView;
    private View manualDns1View;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher manualDns1TextWatcher;
    private View autoLayoutView;
    private View manualLayoutView;

    @UiThread
    public DnsActivity_ViewBinding(DnsActivity target) {
        // Uses the window's decor view as root so that every id in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DnsActivity_ViewBinding(final DnsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // A field with no callback is looked up and cast in one call.
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mesh_dns_auto_icon, "field 'autoRadio' and method 'onCheckedChanged'");
        target.autoRadio = Utils.castView(view, R.id.mesh_dns_auto_icon, "field 'autoRadio'", RadioButton.class);
        // Both checked and unchecked events are forwarded; the activity filters out the unchecked
        // ones.
        autoRadioView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChanged(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mesh_dns_manual_icon, "field 'manualRadio' and method 'onCheckedChanged'");
        target.manualRadio = Utils.castView(view, R.id.mesh_dns_manual_icon, "field 'manualRadio'", RadioButton.class);
        manualRadioView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChanged(button, isChecked);
            }
        });
        target.autoWrap = Utils.findRequiredViewAsType(source, R.id.mesh_dns_child_auto, "field 'autoWrap'", LinearLayout.class);
        target.manualWrap = Utils.findRequiredViewAsType(source, R.id.mesh_dns_child_manual, "field 'manualWrap'", LinearLayout.class);
        target.autoDns1 = Utils.findRequiredViewAsType(source, R.id.mesh_auto_dns1, "field 'autoDns1'", TextView.class);
        target.autoDns2 = Utils.findRequiredViewAsType(source, R.id.mesh_auto_dns2, "field 'autoDns2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mesh_manual_dns1, "field 'manualDns1' and method 'afterTextChanged'");
        target.manualDns1 = Utils.castView(view, R.id.mesh_manual_dns1, "field 'manualDns1'", CleanableEditText.class);
        manualDns1View = view;
        // Only afterTextChanged reaches the activity. The other two watcher methods do nothing.
        manualDns1TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(manualDns1TextWatcher);
        // The second manual field gets no watcher, so editing it does not refresh the save button.
        target.manualDns2 = Utils.findRequiredViewAsType(source, R.id.mesh_manual_dns2, "field 'manualDns2'", CleanableEditText.class);
        view = Utils.findRequiredView(source, R.id.auto_layout, "field 'autoLayout' and method 'onClick'");
        target.autoLayout = Utils.castView(view, R.id.auto_layout, "field 'autoLayout'", RelativeLayout.class);
        autoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.manual_layout, "field 'manualLayout' and method 'onClick'");
        target.manualLayout = Utils.castView(view, R.id.manual_layout, "field 'manualLayout'", RelativeLayout.class);
        manualLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DnsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.autoRadio = null;
        target.manualRadio = null;
        target.autoWrap = null;
        target.manualWrap = null;
        target.autoDns1 = null;
        target.autoDns2 = null;
        target.manualDns1 = null;
        target.manualDns2 = null;
        target.autoLayout = null;
        target.manualLayout = null;

        // Clearing the listeners stops the views from calling into the activity after unbinding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ((CompoundButton) autoRadioView).setOnCheckedChangeListener(null);
        autoRadioView = null;
        ((CompoundButton) manualRadioView).setOnCheckedChangeListener(null);
        manualRadioView = null;
        ((TextView) manualDns1View).removeTextChangedListener(manualDns1TextWatcher);
        manualDns1TextWatcher = null;
        manualDns1View = null;
        autoLayoutView.setOnClickListener(null);
        autoLayoutView = null;
        manualLayoutView.setOnClickListener(null);
        manualLayoutView = null;
    }
}
