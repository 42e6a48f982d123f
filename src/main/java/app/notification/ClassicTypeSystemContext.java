package app.notification;

import java.util.Map;

/**
 * Container beside TypedHolder and NotificationHelper; holds one shared map.
 * No evidence beyond app.config.Providers (builds it around a map) and app.core.DataBindingMessages (names it).
 */
public final class ClassicTypeSystemContext {
    public final Map map;

    public ClassicTypeSystemContext(Map map) {
        this.map = map;
    }
}
