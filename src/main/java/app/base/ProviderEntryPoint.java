/*
 * Hilt entry point that adds access to the provider configuration to the provider interface.
 */
package app.base;

import dagger.hilt.EntryPoint;
import jalvitro.mobile.domain.constants.Provider;
import app.provider.ProviderConfig;

public interface ProviderEntryPoint extends Provider, EntryPoint {
    ProviderConfig getConfig();
}
