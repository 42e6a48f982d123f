/*
 * Client-side binder proxy for the dynamite loader interface named in the constructor. Each method
 * fills an outgoing parcel in a fixed order, sends it with its own code, then reads one reply
 * value and recycles the reply. The remote side reads fields in the same order, so the write
 * sequence in each method must stay exactly as it is.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

// Each call sends one binder transaction; the first argument of zzB is the transaction code.
public final class DynamiteLoaderProxy extends zza {

  public DynamiteLoaderProxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }

  /**
   * The call writes the wrapped context, then the module id, then the flag as int 1 or 0. It
   * returns the single int the remote side writes back.
   */
  public final int loadModule(IObjectWrapper context, String moduleId, boolean preferLocal) throws RemoteException {
    Parcel data = zza();
    zzc.zze(data, context);
    data.writeString(moduleId);
    data.writeInt(preferLocal ? 1 : 0);
    // The int is read before recycle, because a recycled parcel must not be read again.
    Parcel reply = zzB(3, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  /**
   * The call writes context, module id and options in that order. It returns the strong binder
   * from the reply, turned into an IObjectWrapper.
   */
  public final IObjectWrapper createModuleContext(IObjectWrapper context, String moduleId,
      int options) throws RemoteException {
    Parcel data = zza();
    zzc.zze(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    Parcel reply = zzB(2, data);
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  /**
   * The argument layout is the same as createModuleContext, but the transaction code differs, so
   * the two calls reach different remote methods.
   */
  public final IObjectWrapper getModuleContext(IObjectWrapper context, String moduleId,
      int options) throws RemoteException {
    Parcel data = zza();
    zzc.zze(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    Parcel reply = zzB(4, data);
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  /**
   * The layout is the same as loadModule, with the boolean sent as 1 or 0, but a different
   * transaction code is used.
   */
  public final int loadModuleFallback(IObjectWrapper context, String moduleId, boolean fallback) throws RemoteException {
    Parcel data = zza();
    zzc.zze(data, context);
    data.writeString(moduleId);
    data.writeInt(fallback ? 1 : 0);
    Parcel reply = zzB(5, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  /**
   * No arguments are written, so the outgoing parcel holds only what zza() put there, and the
   * reply carries one int.
   */
  public final int getLoaderVersion() throws RemoteException {
    Parcel data = zza();
    Parcel reply = zzB(6, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  /**
   * The boolean goes in as int 1 or 0, followed by an 8-byte long. The remote side must read the
   * int before the long.
   */
  public final IObjectWrapper createModuleContextWithTime(IObjectWrapper context, String moduleId,
      boolean hasLocal, long timeout) throws RemoteException {
    Parcel data = zza();
    zzc.zze(data, context);
    data.writeString(moduleId);
    data.writeInt(hasLocal ? 1 : 0);
    data.writeLong(timeout);
    Parcel reply = zzB(7, data);
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  /**
   * A second wrapper is written after the options, so the call carries two wrapped objects around
   * the module id and options.
   */
  public final IObjectWrapper createModuleContextWithLocal(IObjectWrapper context, String moduleId,
      int options, IObjectWrapper local) throws RemoteException {
    Parcel data = zza();
    zzc.zze(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    zzc.zze(data, local);
    Parcel reply = zzB(8, data);
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }
}
