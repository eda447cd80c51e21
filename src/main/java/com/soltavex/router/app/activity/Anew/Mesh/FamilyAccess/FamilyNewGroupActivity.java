/*
 * First step of creating a family group: the user types a group name, and the next button opens
 * the device selection screen with that name. The name field strips ';' and passes input through
 * Utils.editTextFilter. The next button is enabled only while the field has text. A click still
 * rejects names made only of whitespace.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice.SelectDeviceActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.CustomToast;

public class FamilyNewGroupActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.et_new_group_name)
    CleanableEditText mGroupName;
    private String mName;

    @Override
    protected void initViews() {
    }

    private void initValues() {
        tvTitleName.setText(R.string.group_select_add_new);
        tvBarMenu.setText(R.string.next);
        // Starts disabled because no text change has yet fired to set the button state.
        tvBarMenu.setEnabled(false);
        tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        mGroupName.setFilters(new InputFilter[]{textFilter});
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        mGroupName.addTextChangedListener(this);
    }

    InputFilter textFilter = new InputFilter() {
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
            // Input containing ';' comes back with every ';' removed, e.g. "a;b" gives "ab". That
            // result then goes through editTextFilter like any other input.
            if (src.toString().contains(";")) {
                // Stripping changes the length, so the delegate is given the whole cleaned text
                // from 0 instead of the original start and end.
                src = shieldChar(src.toString());
                CharSequence cut = com.soltavex.router.app.util.Utils.editTextFilter(32, src, 0, src.length(), dst);
                // A null result would make the framework insert the original input, ';' included,
                // so in that case the cleaned text is returned.
                return cut == null ? src : cut;
            }
            return com.soltavex.router.app.util.Utils.editTextFilter(32, src, start, end, dst);
        }
    };


    /**
     * True only if text remains after all whitespace is removed, e.g. "  " gives false and " a "
     * gives true.
     */
    private boolean hasNonSpace(String name) {
        return name.replaceAll("\\s", "").length() > 0;
    }

    private String shieldChar(String name){
        return name.replaceAll(";","");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu:
                String name = mGroupName.getText().toString();
                if (!hasNonSpace(name)) {
                    CustomToast.ShowCustomToast(R.string.faimly_group_name_rule);
                    return;
                }
                // This screen is not finished here, so going back from device selection returns to
                // it with the typed name kept.
                Intent it = new Intent(context,SelectDeviceActivity.class);
                it.putExtra("GROUP_NAME",name);
                startActivity(it);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field disables and greys the button; any text, even only spaces, enables it,
        // and onClick does the stricter check.
        if (TextUtils.isEmpty(mGroupName.getText().toString())) {
            tvBarMenu.setEnabled(false);
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        } else {
            tvBarMenu.setEnabled(true);
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_family_new_group);
        // Binding must come before initValues, which uses every bound view.
        ButterKnife.bind(this);
        initValues();
    }
}
