package com.soltavex.router.network.net.data;

/** A listener whose request goes to the devices server (cloud relay). */
public interface DevicesICompletionListener extends ICompletionListener {
}
