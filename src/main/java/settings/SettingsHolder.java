/*
 * Wraps a Firebase Provider for settings in a final field that the constructor sets once.
 */
package settings;

import com.google.firebase.inject.Provider;

public final class SettingsHolder {
    public final Provider settings;

    public SettingsHolder(Provider settings) {
        this.settings = settings;
    }

}
