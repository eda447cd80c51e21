/*
 * Plays a frame animation on screen and opens MeshMainActivity when its next button is tapped. The
 * lifecycle order matters. onCreateView takes the view built by the base class and binds the two
 * fields. onActivityCreated then attaches the click listener and starts the animation, which uses
 * those already-bound fields. onDestroyView releases the bindings, so the fields are only valid
 * between those two calls.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;

@Deprecated
public class DetemineByLightFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Holds the image's drawable as an AnimationDrawable once it is set up.
     */
    private AnimationDrawable mAnima;
    /**
     * Returned by bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.mine_by_light_next)
    Button mNext;
    @BindView(R.id.anima_img)
    ImageView animaImg;

    @Override
    public int getLayoutID() {
        return R.layout.ms_activity_detemine_by_light;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initValues();
    }

    private void initValues() {

        mNext.setOnClickListener(this);
        animaImg.setImageResource(R.drawable.ms_anima_nova_light);

        // The cast works only if the resource set just above is an animation-list drawable; any
        // other drawable type throws ClassCastException here.
        mAnima = (AnimationDrawable) animaImg.getDrawable();



        mAnima.start();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_by_light_next:
                startActivity(new Intent(activity, MeshMainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here, before onActivityCreated, because initValues reads mNext and
        // animaImg.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binder throws IllegalStateException, so this must run once
        // per bind.
        unbinder.unbind();
    }
}
