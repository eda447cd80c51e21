package com.soltavex.router.network.net;

/**
 * Authentication of the devices server connection. The bind requests carry the router's identity,
 * so there is no separate state to keep; a reset has nothing to clear.
 */
public class AuthDeviceServerManager {
    private static AuthDeviceServerManager instance;

    public static synchronized AuthDeviceServerManager getInstance() {
        if (instance == null) {
            instance = new AuthDeviceServerManager();
        }
        return instance;
    }

    public void resetAuthState() {
    }
}
