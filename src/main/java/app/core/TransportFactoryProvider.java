/*
 * Supplies a transport from a TransportFactory. The variant fixed at construction chooses between
 * json and proto encoding and the payload transformer to pair with it. Every variant asks for the
 * same transport name.
 */
package app.core;

import mllogging.MlPayloadTransformer;
import settings.SettingsSource;
import transport.TransportFactory;
import androidx.profileinstaller.Encoding;

public final class TransportFactoryProvider implements SettingsSource {

    public final int variant;
    public final TransportFactory transport;

    public TransportFactoryProvider(TransportFactory transportFactory, int i) {
        this.variant = i;
        this.transport = transportFactory;
    }

    @Override
    public final Object get() {
        // Variant 0 uses json with PayloadTransformer(3) and variant 1 uses proto with
        // PayloadTransformer(2). Variant 2 uses json with MlPayloadTransformer.JSON, and any other
        // value uses proto with MlPayloadTransformer.PROTO.
        switch (variant) {
            case 0:
                return transport.getTransport(
                    "FIREBASE_ML_SDK",
                    new Encoding("json"),
                    new PayloadTransformer(3));
            case 1:
                return transport.getTransport(
                    "FIREBASE_ML_SDK",
                    new Encoding("proto"),
                    new PayloadTransformer(2));
            case 2:
                return transport.getTransport(
                    "FIREBASE_ML_SDK",
                    new Encoding("json"),
                    MlPayloadTransformer.JSON);
            default:
                return transport.getTransport(
                    "FIREBASE_ML_SDK",
                    new Encoding("proto"),
                    MlPayloadTransformer.PROTO);
        }
    }
}
