/* Part of the small NoHttp replacement (see NoHttp.java): the response cache switch. No answer is ever cached, so the switch changes nothing (the app turns it off). */
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

public class DBCacheStore {

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        return this;
    }
}
