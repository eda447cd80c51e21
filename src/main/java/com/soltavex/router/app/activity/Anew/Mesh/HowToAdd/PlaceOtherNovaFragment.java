/*
 * Supplies the same layout that PlaceOtherNovaActivity uses, but binds no views and sets no
 * listeners.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;

@Deprecated
public class PlaceOtherNovaFragment extends BaseFragment {


    @Override
    public int getLayoutID() {
        return R.layout.ms_place_other_nova_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only delegates; no setup happens here.
        super.onActivityCreated(savedInstanceState);
    }
}
