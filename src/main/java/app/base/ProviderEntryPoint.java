package app.base;

import app.entry.EntryPoint;
import app.provider.Provider;
import app.provider.ProviderConfig;

/**
 * Combines Provider and EntryPoint and also exposes a ProviderConfig.
 */
public interface ProviderEntryPoint extends Provider, EntryPoint {
    ProviderConfig getConfig();
}
