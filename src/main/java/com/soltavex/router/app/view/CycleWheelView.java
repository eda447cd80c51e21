package com.soltavex.router.app.view;

/**
 * Holds the log tag that the router list's menu uses.
 */
public class CycleWheelView {
    public static final String TAG = "CycleWheelView";
}
