/*
 * At class load, builds one default AppScope whose sheet state is built only when emoji support
 * reports it is configured, and null otherwise.
 */
package app.compose.text;

import app.emoji.EmojiSupport;

import app.scope.AppScope;

public final class PlatformDefaultsHolder {
    public static final AppScope defaultInstance;

    static {
        AppScope appScope = new AppScope(3);
        appScope.sheetState = EmojiSupport.isConfigured() ? appScope.build() : null;
        defaultInstance = appScope;
    }
}
