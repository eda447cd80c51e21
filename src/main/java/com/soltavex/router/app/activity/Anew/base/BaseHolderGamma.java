/*
 * Declares an empty final class with no members or behavior.
 */
package com.soltavex.router.app.activity.Anew.base;

public final class BaseHolderGamma {}
