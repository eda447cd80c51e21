/*
 * First step of adding a device. The "ISMESH" extra, which is true when missing, selects the tip
 * text and what Next does. For mesh, Next opens the mesh start guide with a slide-in animation.
 * Otherwise it opens the system Wi-Fi settings. The back icon finishes the page.
 */
package com.soltavex.router.app.activity.Anew.Mesh;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage.OmniStartGuideActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * First page of setting up a new device from the router list. "ISMESH" true starts the mesh node
 * guide; false (a router without mesh) sends the user to join its Wi-Fi in the system settings.
 */
public class AddNewNovaActivity extends BaseActivity {

    /**
     * These fields are filled by the ButterKnife binding in onCreate.
     */
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.tv_add_new_nova_tip)
    TextView tvAddNewNovaTip;
    @BindView(R.id.btn_add_new_nova_next)
    Button btnAddNewNovaNext;

    private boolean isMesh;

    /**
     * Left empty; this activity does all its setup in onCreate.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_new_nova);
        ButterKnife.bind(this);
        // A missing extra counts as mesh.
        isMesh = getIntent().getBooleanExtra("ISMESH", true);
        // INVISIBLE hides the menu but keeps its space, so the title stays in place.
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.add_new_nova_title);
        // The mesh and non-mesh cases use different tip strings.
        tvAddNewNovaTip.setText(isMesh ? R.string.add_new_nova_mesh_tip : R.string.add_new_nova_router_tip);
    }

    @OnClick({R.id.iv_gray_back, R.id.btn_add_new_nova_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_add_new_nova_next:
                if (isMesh) {
                    startActivity(new Intent(this, OmniStartGuideActivity.class));
                    // The new guide slides in from the right while this page slides out to the
                    // left.
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    // Opens the system Wi-Fi settings screen, and this page stays open behind it.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            default:
                break;
        }
    }
}
