/*
 * Shows a static WPS help page. onCreate binds the views with ButterKnife, fills the header and
 * both description texts from string resources, and shows the back button, which returns like the
 * system back key.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWPS;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * Explains what WPS does and how to join with it.
 */
public class MeshWPSMoreActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_descrip_context)
    TextView tvDesContext;
    @BindView(R.id.tv_descrip_title)
    TextView tvDesTitle;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wps_more);
        // Binding has to follow setContentView, since the fields are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        headerTitle.setText(R.string.mesh_wps_title);
        // The back button is shown explicitly here, and its tap is routed to onClick.
        btnBack.setVisibility(View.VISIBLE);
        tvDesTitle.setText(R.string.settings_mesh_wps_more_desc_title);
        tvDesContext.setText(R.string.settings_mesh_wps_more_desc_content);
    }

    /**
     * This handles only the back button and behaves like the system back key.
     */
    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
