/*
 * Base class for one-screen tip pages that show a picture, a title, a list area, one action button
 * and a second text. Once the activity exists, it looks up these views in its fixed layout and
 * then asks the subclass to fill them in through initTips. Helpers let subclasses set the button,
 * ask the host to reconnect, or open the system Wi-Fi settings.
 */
package com.soltavex.router.app.activity.Anew.ConnectErrTips;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;

/**
 * A tips page shown over the home page of the main screens: picture, text, one action button and
 * an optional link. Subclasses fill it in initTips.
 */
public abstract class BaseTipsFragment extends BaseFragment {
    /**
     * Views of the shared tips layout. They are null until onActivityCreated has looked them up.
     */
    protected ImageView tipsImage;
    protected TextView tipsTitle;
    protected LinearLayout tipsList;
    protected Button tipsAction;
    protected TextView tipsSecond;

    @Override
    public int getLayoutID() {
        return R.layout.main_fragment_tips;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up only after the super call, so the root view returned by
        // getRootView is in place.
        View root = getRootView();
        tipsImage = root.findViewById(R.id.tips_image);
        tipsTitle = root.findViewById(R.id.tips_title);
        tipsList = root.findViewById(R.id.tips_list);
        tipsAction = root.findViewById(R.id.tips_action);
        tipsSecond = root.findViewById(R.id.tips_second);
        // initTips runs after every field is bound, so subclasses can use all five views in it.
        initTips();
    }

    protected abstract void initTips();

    /**
     * text is a string resource id. The listener replaces any earlier one on the same button.
     */
    protected void setAction(int text, View.OnClickListener listener) {
        tipsAction.setText(text);
        tipsAction.setOnClickListener(listener);
    }

    /**
     * Works only when the host activity is a MeshMainActivity; any other host makes the cast throw
     * ClassCastException.
     */
    protected void reConnect() {
        ((MeshMainActivity) activity).reConnectRouter();
    }

    protected void openWifiSettings() {
        // Opens the system Wi-Fi settings screen through the standard settings intent.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
