package com.soltavex.router.network.net.data.protocal;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/** Base of every answer. The body is the JSON of the public fields unless a subclass says otherwise. */
public class BaseResult {
    protected static final Gson GSON = new Gson();

    public BaseResult fromBody(byte[] body) throws Exception {
        String json = body == null || body.length == 0 ? "{}" : new String(body, StandardCharsets.UTF_8);
        return GSON.fromJson(json, getClass());
    }

    public byte[] toBody() {
        return GSON.toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
