/*
 * Exposes a ResultReceiver as a Binder so results can arrive over IPC. onTransact decodes
 * transaction 1 into a code and an optional bundle and calls send, which forwards both to the
 * wrapped receiver. An in-process caller can call send directly and skip the parcel.
 */
package app.parcel2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int DEFAULT_CODE = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        // Registering this object under the interface descriptor lets queryLocalInterface with
        // that descriptor return it in-process instead of a proxy.
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    /**
     * Hands the result to the wrapped receiver: a local receiver posts it to its handler or runs
     * onReceiveResult at once (ResultReceiver.send).
     */
    @Override
    public void send(int resultCode, Bundle resultData) {
        receiver.send(resultCode, resultData);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // User transaction codes (1 to 0xffffff) must start with the descriptor; enforceInterface
        // throws SecurityException when the caller wrote a different one.
        if (code >= 1 && code <= 0xffffff) {
            data.enforceInterface(IResultReceiver.DESCRIPTOR);
        }

        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(IResultReceiver.DESCRIPTOR);
            return true;
        }

        // transaction 1 carries a result code followed by an optional bundle
        if (code == 1) {
            int resultCode = data.readInt();
            // A zero int marks a missing bundle, so send gets null; any nonzero int means a Bundle
            // follows in the parcel.
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            send(resultCode, resultData);
            return true;
        }
        // Every other code goes to Binder's default handling, which returns false for codes it
        // does not know.
        return super.onTransact(code, data, reply, flags);
    }
}
