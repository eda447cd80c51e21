/*
 * Exposes one permission name as a compile-time string constant.
 */
package com.soltavex.router.app;

public final class Manifest { 
  public static final class permission {
    public static final java.lang.String MIPUSH_RECEIVE="com.soltavex.router.app.permission.MIPUSH_RECEIVE";
  }
}
