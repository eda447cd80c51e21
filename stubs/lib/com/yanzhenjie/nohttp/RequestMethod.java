/* Part of the small NoHttp replacement (see NoHttp.java): the HTTP methods the app uses. */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET
}
