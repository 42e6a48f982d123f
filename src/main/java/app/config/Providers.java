/*
 * Holds a process-wide Providers singleton, created once in the static initializer, and a shared
 * ClassicTypeSystemContext built over a fresh map from MapUtil.
 */
package app.config;

import app.collections.MapUtil;

import app.notification.ClassicTypeSystemContext;

public final class Providers {
    public static final Providers instance;

    static {
        Providers providers = new Providers();
        instance = providers;
    }

    public static final ClassicTypeSystemContext sharedCache = new ClassicTypeSystemContext(MapUtil.newMap());
}
