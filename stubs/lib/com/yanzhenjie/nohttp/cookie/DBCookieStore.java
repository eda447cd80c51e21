/* Part of the small NoHttp replacement (see NoHttp.java): the cookie store switch. No cookie is ever stored, so the switch changes nothing (the app turns it off). */
package com.yanzhenjie.nohttp.cookie;

import android.content.Context;

public class DBCookieStore {

    public DBCookieStore(Context context) {
    }

    public DBCookieStore setEnable(boolean enable) {
        return this;
    }
}
