/*
 * Gives fragments shared access to the application and the request service, inflates the layout
 * named by getLayoutID and binds its views with ButterKnife. When the view is destroyed,
 * subscriptions listed in subscribers and all child fragments are released. The root view consumes
 * every touch so taps don't reach the views underneath.
 */
package com.soltavex.router.app.activity.Anew.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.network.net.socket.IRequestService;

import java.util.ArrayList;

import rx.Subscriber;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {
    protected TenApplication application;
    protected IRequestService requestService;
    protected FragmentActivity activity;
    protected Context context;
    View rootView;
    /**
     * Subclasses add subscriptions here; onDestroyView unsubscribes those still active but does
     * not empty the list.
     */
    public ArrayList<Subscriber> subscribers = new ArrayList<>();

    protected View getRootView() {
        return rootView;
    }

    public abstract int getLayoutID();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        application = TenApplication.getApplication();
        // The activity field comes from getActivity and context from the attach argument; both
        // refer to the host.
        this.activity = getActivity();
        requestService = application.getRequestService();
        this.context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, rootView);
        rootView.setOnTouchListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        for (Subscriber subscriber : subscribers) {
            if (subscriber != null && !subscriber.isUnsubscribed()) subscriber.unsubscribe();
        }
        try {
            if (getChildFragmentManager() != null) {
                if (getChildFragmentManager().getFragments() != null) {
                    for (Fragment fragment : getChildFragmentManager().getFragments()) {
                        if (fragment != null) {
                            // commitAllowingStateLoss lets removal go ahead after the host has
                            // saved its state; each child gets its own transaction.
                            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                        }
                    }
                }
            }
        } catch (Exception e) {
            //忽略移除子Fragment时的异常
        }
        // super runs last, after subscriptions and child fragments are released.
        super.onDestroyView();
    }

    /**
     * 消费触摸事件,防止底层页面的点击操作
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
