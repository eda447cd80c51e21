/*
 * Declares the start and pause hooks that BaseActivity calls from onResume and onPause.
 */
package com.soltavex.router.app.activity.Anew.base;

public interface BasePresenter {
    void start();

    void pause();

}
