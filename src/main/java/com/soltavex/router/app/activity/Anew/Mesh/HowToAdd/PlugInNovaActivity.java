/*
 * Shows a screen whose only active control is a next button that opens MeshMainActivity. onCreate
 * sets the layout, binds the views, then calls initValues. initValues records a language flag and
 * makes this activity the button's click listener.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.Utils;

public class PlugInNovaActivity extends BaseActivity implements View.OnClickListener {


    /**
     * True only when the language string is exactly "en" (case-sensitive).
     */
    private boolean isEn;
    @BindView(R.id.plug_in_next)
    Button plugInNext;



    @BindView(R.id.single_nova)
    ImageView mSingleNova;

    @Override
    protected void initViews() {

    }



    private void initValues() {

        // equals is called on the returned value, so a null result would throw
        // NullPointerException here.
        isEn = Utils.getLanguageForPlugin().equals("en");
        plugInNext.setOnClickListener(this);
    }

    /**
     * Opens the given class with the default transition, without the slide used on the sibling
     * screens.
     */
    private void toNextActivity(Class tClass) {
        startActivity(new Intent(context,tClass));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plug_in_next:
                toNextActivity(MeshMainActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ms_activity_plug_in_nova);

        // Must come after setContentView and before initValues, which dereferences plugInNext.
        ButterKnife.bind(this);

        initValues();
    }
}
