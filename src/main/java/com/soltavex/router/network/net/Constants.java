package com.soltavex.router.network.net;

/** Values shared by the network layer and the app. Enum order is protocol and stored state: do not reorder. */
public class Constants {
    public static String PhoneMac;

    /** How the app reaches the router; stored by ordinal. */
    public enum LinkType {
        LOCAL_LINK,
        CLOUD_DIRECT_LINK
    }

    /** Cloud server error codes: the ordinal is the code (listeners get 9000 + code). */
    public enum ResponseCode {
        OK,
        ERR_UNKNOWN,
        ERR_BAD_REQUEST,
        ERR_NOT_AUTHORIZED,
        ERR_ROUTER_OFFLINE,
        ERR_ROUTER_NOT_FOUND,
        ERR_ACCOUNT_NOT_FOUND,
        ERR_WRONG_PASSWORD,
        ERR_ACCOUNT_EXISTS,
        ERR_NOT_BOUND,
        ERR_ALREADY_BOUND,
        ERR_BOUND_BY_OTHER,
        ERR_TIMEOUT,
        ERR_SERVER_BUSY,
        ERR_INVALID_SN,
        ERR_INVALID_TOKEN,
        ERR_NO_NEWER_VERSION,
        ERR_OLD_APP_MANAGE,
        ERR_OTHER_LOGIN,
        ERR_SESSION_EXPIRED,
        ERR_MESH_NEW_DEVICE_IS_ONLINE,
        ERR_SHARE_LIMIT,
        ERR_SHARE_NOT_FOUND,
        ERR_VERIFY_CODE,
        ERR_VERIFY_CODE_EXPIRED,
        ERR_TOO_MANY_REQUESTS,
        ERR_UNBIND_FAILED,
        ERR_APP_FORBIDDEN
    }

    /** Router firmware update state; the ordinal is the router's status number. */
    public enum FirmwareUpdateStatus {
        PREPARING,
        WAITING,
        DOWNLOADING,
        UPGRADE_STARTED
    }
}
