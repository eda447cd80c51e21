/*
 * Marked deprecated. Shows a screen with a fixed title, no bar menu and a button that opens
 * AddSchduleActivity with "IS_NEW" set to true. The back arrow closes the screen.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

@Deprecated
public class TimeLimitInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.btn_time_add)
    Button btnTimeAdd;


    private void initValues(){
        ivGrayBack.setOnClickListener(this);
        // The bar menu is hidden, so only the back arrow and the add button take clicks.
        tvBarMenu.setVisibility(View.GONE);
        btnTimeAdd.setOnClickListener(this);
        // The title is set from a literal string, not a resource.
        tvTitleName.setText("新建时间段");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_time_add:
                Intent it = new Intent(context,AddSchduleActivity.class);
                it.putExtra("IS_NEW",true);
                startActivity(it);
                break;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_time_limit_info);
        ButterKnife.bind(this);
        initValues();

    }
}
