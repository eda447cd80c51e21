/*
 * Receives the wrapped index a wheel settles on after a drag.
 */
package com.soltavex.router.app.view.LoopWheel.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
