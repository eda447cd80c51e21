package com.soltavex.router.network.net.socket.MergeRequest;

/**
 * Requests made of several router requests. None is defined yet.
 */
public interface IMergeRequestService {
}
