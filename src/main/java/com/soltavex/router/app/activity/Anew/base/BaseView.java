/*
 * Declares a view contract: receive a presenter, handle error codes, open another activity.
 */
package com.soltavex.router.app.activity.Anew.base;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void ErrorHandle(int code);

    void toNextActivity(Class activity);
}
