/*
 * Second binder proxy with a caller-given interface name, offering two variants of the same call.
 * Both variants send context, module id, options and a second wrapper, and they differ only in
 * transaction code.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderV2Proxy extends zza {

  public DynamiteLoaderV2Proxy(IBinder binder, String interfaceName) {
    super(binder, interfaceName);
  }

  /**
   * The fields go in as context, module id, options, then the local wrapper. The reply's strong
   * binder comes back as an IObjectWrapper.
   */
  public final IObjectWrapper createModuleContextWithLocalV2(IObjectWrapper context, String moduleId,
      int options, IObjectWrapper local) throws RemoteException {
    Parcel data = zza();
    zzc.zze(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    zzc.zze(data, local);
    Parcel reply = zzB(2, data);
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  /**
   * The payload layout is the same as the V2 call; only the transaction code differs.
   */
  public final IObjectWrapper createModuleContextWithLocalV3(IObjectWrapper context, String moduleId,
      int options, IObjectWrapper local) throws RemoteException {
    Parcel data = zza();
    zzc.zze(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    zzc.zze(data, local);
    Parcel reply = zzB(3, data);
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }
}
