/*
 * Exposes one shared LogManager, fetched when the class is first initialized, through a
 * ConfigComponent.
 */
package app.providers;

import config.ConfigComponent;

import java.util.logging.LogManager;

public final class ConfigHolder implements ConfigComponent {
    public static final LogManager sharedInstance = LogManager.getInstance();
}
