/*
 * Holds one lazily created instance of an empty request interface; getInstance is synchronized, so
 * concurrent first calls share a single object.
 */
package com.soltavex.router.network.net.socket.MergeRequest;

public class MergeRequestManger implements IMergeRequestService {
    private static MergeRequestManger instance;

    public static synchronized MergeRequestManger getInstance() {
        if (instance == null) {
            instance = new MergeRequestManger();
        }
        return instance;
    }
}
