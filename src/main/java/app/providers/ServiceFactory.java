/*
 * Builds a new PerformanceService on each get call from seven injected providers. The providers
 * are asked for their values only at that moment, not when the factory is created.
 */
package app.providers;

import core.AppHandle;

import dependencies.LazyProvider;
import dependencies.ProviderFactory;

import app.network2.ListItemEvent;

import app.service.ServiceProvider;

import settings.ConfigSettings;

import sources.SettingsSource;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class ServiceFactory implements ServiceProvider {
    public final ProviderFactory firstProvider;
    public final ProviderFactory secondProvider;
    public final ProviderFactory thirdProvider;
    public final ProviderFactory fourthProvider;
    /**
     * The last three providers supply the remote config manager, the config settings and the
     * session manager, in that order of constructor arguments.
     */
    public final LazyProvider remoteConfigProvider;
    public final LazyProvider settingsProvider;
    public final LazyProvider sessionManagerProvider;

    public ServiceFactory(final ProviderFactory firstProvider, final ProviderFactory secondProvider, final ProviderFactory thirdProvider, final ProviderFactory fourthProvider, final LazyProvider remoteConfigProvider, final LazyProvider settingsProvider, final LazyProvider sessionManagerProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.settingsProvider = settingsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // The argument order follows the PerformanceService constructor. The second and fourth
        // providers both yield a SettingsSource, so swapping them still compiles but puts the
        // sources in the wrong slots. A provider that returns another type fails here with
        // ClassCastException.
        return new PerformanceService((AppHandle) this.firstProvider.get(), (SettingsSource) this.secondProvider.get(), (ListItemEvent) this.thirdProvider.get(), (SettingsSource) this.fourthProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get(), (ConfigSettings) this.settingsProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
