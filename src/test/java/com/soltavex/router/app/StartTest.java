/*
 * Checks under Robolectric that Android starts the app as a TenApplication that registers itself
 * and leaves NetWorkUtils with a request manager, then launches it with the phone on Wi-Fi and no
 * router answering. The first activity opened must be SplashActivity, holding a SplashPresenter in
 * BaseActivity's private presenter field. That presenter then finishes Splash and leaves
 * MeshMainActivity on top, whose deepest visible fragment must be NoConnectionFragment.
 */
package com.soltavex.router.app;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection.NoConnectionFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Splash.SplashActivity;
import com.soltavex.router.app.activity.Anew.Splash.SplashPresenter;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.network.net.NetWorkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import host.AppHost;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app starts as Android starts it and the launcher, Splash, runs its presenter. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashStartsAndItsPresenterOpensTheMainScreenWhenNoRouterAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TenApplication);
        assertSame(app, TenApplication.getApplication());
        assertTrue(NetWorkUtils.getInstence().getmRequestManager() != null);

        AppHost.phoneOnWifi();
        AppHost host = new AppHost();
        host.launch();
        // host.opened keeps activities in launch order, so index 0 is the launcher activity.
        Activity splash = host.opened.get(0);
        assertTrue(splash instanceof SplashActivity);
        // getDeclaredField does not search superclasses, so the field is looked up on
        // BaseActivity, where it is declared, not on SplashActivity.
        Field presenter = BaseActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        assertTrue(presenter.get(splash) instanceof SplashPresenter);

        // No router behind the gateway: the presenter opens the main screen's no-connection page.
        assertTrue(splash.isFinishing() || splash.isDestroyed());
        assertTrue(host.top() instanceof MeshMainActivity);
        assertTrue(shown(((FragmentActivity) host.top()).getSupportFragmentManager()) instanceof NoConnectionFragment);
    }

    /**
     * Takes the first visible fragment of a manager and recurses into its child manager, returning
     * the child if one is visible and otherwise that fragment; null if nothing is visible. So a
     * visible host fragment showing a visible child yields the child.
     */
    private static Fragment shown(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            Fragment child = shown(f.getChildFragmentManager());
            return child != null ? child : f;
        }
        return null;
    }
}
