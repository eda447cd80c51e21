/*
 * Screen shown while the presenter, created in initViews, searches. showFoundNova swaps the tip
 * text for the found serial, and showAddResult picks the next screen. On success it opens the main
 * mesh screen at page 0 and finishes. On failure it opens the result page on top and stays alive,
 * and onResume puts the searching tip back.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.ManualAddResultActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * "Add node" without a serial: waits for the router to see a new node, adds it and opens the home
 * page; when none turns up (or the add fails) the result page says so, and coming back looks again.
 */
public class LookingForNovaActivity extends BaseActivity<LookingForContract.lookingForPresenter>
        implements LookingForContract.lookingForView {

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.tv_look_for_tip)
    TextView tvLookForTip;

    @Override
    protected void initViews() {
        // The presenter gets this screen as its view; no views are touched here.
        presenter = new LookingForPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_looking_for_nova);
        ButterKnife.bind(this);
        // INVISIBLE rather than GONE hides the menu text but keeps its space in the title bar.
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.look_for_title2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so a serial shown by an earlier attempt does not stay on screen.
        tvLookForTip.setText(R.string.mesh_add_look_for);
    }

    @OnClick(R.id.iv_gray_back)
    public void onClick(View v) {
        finish();
        // Replaces the default exit animation: nothing animates in, and this screen slides out to
        // the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void showFoundNova(String sn) {
        // The serial is passed as the format argument of the string resource.
        tvLookForTip.setText(getString(R.string.found_nova_sn, sn));
    }

    @Override
    public void showAddResult(boolean success) {
        if (success) {
            Intent intent = new Intent(this, MeshMainActivity.class);
            // PAGE 0 selects the first page of the main mesh screen.
            intent.putExtra("PAGE", 0);
            startActivity(intent);
            finish();
        } else {
            // No extras are added and this screen is not finished, so it stays underneath the
            // result page.
            toNextActivity(ManualAddResultActivity.class);
        }
    }

    @Override
    public void setPresenter(LookingForContract.lookingForPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int code) {
    }

    @Override
    public void toNextActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }
}
