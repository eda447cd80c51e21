package com.soltavex.router.network.net.data;

/** A listener whose request goes to the router on the LAN. */
public interface LocalICompletionListener extends ICompletionListener {
}
