package com.soltavex.router.network.net.data;

/** A listener whose request goes to the assign server. */
public interface CloudICompletionListener extends ICompletionListener {
}
