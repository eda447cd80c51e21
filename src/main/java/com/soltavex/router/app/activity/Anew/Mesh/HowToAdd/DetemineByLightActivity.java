/*
 * Final step of the placing guide: shows the light-check image, and Next opens the mesh home page.
 * onClick is reached only through the generated binding, for the Next button.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * Last step of placing the other nodes: the user checks the node's light, then Next opens the home page.
 */
public class DetemineByLightActivity extends BaseActivity {

    @BindView(R.id.anima_img)
    ImageView animaImg;
    @BindView(R.id.mine_by_light_next)
    Button mNext;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_detemine_by_light);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mine_by_light_next)
    public void onClick(View v) {
        // The home page is started without finishing this page or setting flags, so the guide
        // pages stay on the back stack.
        startActivity(new Intent(context, MeshMainActivity.class));
    }
}
