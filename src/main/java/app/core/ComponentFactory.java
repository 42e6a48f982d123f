/*
 * Builds one of three logger components from a config object, choosing by the kind fixed at
 * construction. Each branch casts the config to its options type, takes the application context
 * and SdkOptions from the SdkContext singleton, and passes them to the logger's constructor. The
 * event and ML branches also build a transport from that context and the config, while the
 * telemetry branch first sets up the shared TransportRuntime.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mllogging.MlLogger;
import mllogging.MlLoggerOptions;
import mllogging.MlLoggerTransport;
import quality.QualityConfig;
import sdk.SdkContext;
import sdk.SdkOptions;
import telemetry.TelemetryLogger;
import telemetry.TelemetryOptions;
import transport.TransportRuntime;
import androidx.profileinstaller.Encoding;
import upload.UploadDestination;

public final class ComponentFactory extends com.google.crypto.tink.internal.g_2 {
    /**
     * Read on every call to pick the branch, and never changed after construction.
     */
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object config) {
        // Kind 0 yields an EventLogger and kind 1 a TelemetryLogger; any other value, such as 2 or
        // -1, falls to the default and yields an MlLogger. A config of the wrong type for the
        // chosen kind fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                EventLoggerOptions httpConfig = (EventLoggerOptions) config;
                // reading the field makes sure the logger class is loaded first
                Object factoryId = EventLogger.STATE;
                SdkContext registry = SdkContext.getInstance();
                EventLoggerTransport loggerTransport =
                        new EventLoggerTransport(SdkContext.getInstance().getApplicationContext(), httpConfig, 0);
                return new EventLogger(
                        registry.getApplicationContext(),
                        (SdkOptions) registry.get(SdkOptions.class),
                        loggerTransport);
            case 1:
                TelemetryOptions authConfig = (TelemetryOptions) config;
                // reading the field makes sure the logger class is loaded first
                Object authFactoryId = TelemetryLogger.STATE;
                SdkContext authRegistry = SdkContext.getInstance();
                Context context = SdkContext.getInstance().getApplicationContext();
                List emptyList = new ArrayList();
                QualityConfig qualityConfig = new QualityConfig(14);
                UploadDestination transportPolicy = UploadDestination.DEFAULT;
                // The runtime is initialized with the application context before getInstance is
                // called, and the instance is then asked for a factory for the default upload
                // destination.
                TransportRuntime.initialize(context);
                TransportRuntime transportRegistry = TransportRuntime.getInstance();
                transportRegistry.newFactory(transportPolicy);

                Encoding jsonId = new Encoding("json");
                UploadDestination.SUPPORTED_ENCODINGS.contains(jsonId);
                emptyList.add(qualityConfig);

                // Unlike the other two branches, this logger gets no transport argument, only the
                // context and SdkOptions.
                return new TelemetryLogger(
                        authRegistry.getApplicationContext(),
                        (SdkOptions) authRegistry.get(SdkOptions.class));
            // Handles every kind other than 0 and 1.
            default:
                MlLoggerOptions cachedConfig = (MlLoggerOptions) config;
                // reading the field makes sure the logger class is loaded first
                Object cacheFactoryId = MlLogger.STATE;
                SdkContext cacheRegistry = SdkContext.getInstance();
                MlLoggerTransport cacheTransport =
                        new MlLoggerTransport(SdkContext.getInstance().getApplicationContext(), cachedConfig);
                return new MlLogger(
                        cacheRegistry.getApplicationContext(),
                        (SdkOptions) cacheRegistry.get(SdkOptions.class),
                        cacheTransport);
        }
    }
}
