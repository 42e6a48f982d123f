package settings;

import config.SettingsSource;

/**
 * Holds one SettingsSource given at construction. The reference is never replaced.
 */
public final class SettingsHolder {
    public final SettingsSource settings;

    public SettingsHolder(SettingsSource settings) {
        this.settings = settings;
    }

}
