/*
 * Gives the app a single RequestService. getRequestManager creates the holder on its first call
 * under the class lock, and the holder builds its service once, so every caller shares it.
 */
package com.soltavex.router.network.net.socket;

/**
 * Holds the one request service of the app.
 */
public class RequestManager {
    private static RequestManager requestManager;
    private final IRequestService requestService = new RequestService();

    public static synchronized RequestManager getRequestManager() {
        if (requestManager == null) {
            requestManager = new RequestManager();
        }
        return requestManager;
    }

    public IRequestService getRequestService() {
        return requestService;
    }
}
