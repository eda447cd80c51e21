package com.soltavex.router.app.util.permission;

/**
 * Declared by BaseActivity (as a field it never uses); permission checks go through PermissionUtil.
 */
public class PermissionHelper {
}
