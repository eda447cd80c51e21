/*
 * Small replacement for the NoHttp library (not served on Maven Central), written from the app's
 * calls only: initialise, create a JSON-object request, queue it. The network work is done by the
 * JDK's HttpURLConnection (see OkHttpNetworkExecutor); answers are delivered on the main thread.
 */
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONObject;

public final class NoHttp {

    private static Config sConfig = new Config();
    private static RequestQueue sRequestQueue;

    private NoHttp() {
    }

    public static void initialize(Context context, Config config) {
        sConfig = config;
    }

    public static OkHttpNetworkExecutor getNetworkExecutor() {
        return sConfig.networkExecutor;
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new Request<JSONObject>(url, method) {
            @Override
            protected JSONObject parse(String body) throws Exception {
                return new JSONObject(body);
            }
        };
    }

    public static synchronized RequestQueue getRequestQueueInstance() {
        if (sRequestQueue == null) {
            sRequestQueue = new RequestQueue();
        }
        return sRequestQueue;
    }

    /** Settings given at initialisation. Cookies and caching are not implemented (the app disables both). */
    public static final class Config {
        private OkHttpNetworkExecutor networkExecutor = new OkHttpNetworkExecutor();

        public Config setCookieStore(DBCookieStore cookieStore) {
            return this;
        }

        public Config setCacheStore(DBCacheStore cacheStore) {
            return this;
        }

        public Config setNetworkExecutor(OkHttpNetworkExecutor networkExecutor) {
            this.networkExecutor = networkExecutor;
            return this;
        }
    }
}
