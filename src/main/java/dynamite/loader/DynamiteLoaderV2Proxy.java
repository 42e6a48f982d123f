package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends B6.a_2 {

  /**
   * The caller supplies the interface name, unlike DynamiteLoaderProxy, which fixes it.
   */
  public DynamiteLoaderV2Proxy(IBinder binder, String interfaceName) {
    super(binder, interfaceName);
  }

  /**
   * Codes 2 and 3 carry identical arguments, so only the code tells V2 and V3 apart.
   */
  public final p6.a_2 createModuleContextWithLocalV2(p6.b_2 context, String moduleId,
      int options, p6.b_2 local) throws RemoteException {
    Parcel data = zza();
    B6.j_2.d(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    B6.j_2.d(data, local);
    // This is code 2 on this interface, which is separate from code 2 on DynamiteLoaderProxy.
    Parcel reply = zzB(2, data);
    p6.a_2 wrapper = p6.b_2.E(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  public final p6.a_2 createModuleContextWithLocalV3(p6.b_2 context, String moduleId,
      int options, p6.b_2 local) throws RemoteException {
    Parcel data = zza();
    B6.j_2.d(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    B6.j_2.d(data, local);
    Parcel reply = zzB(3, data);
    p6.a_2 wrapper = p6.b_2.E(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }
}
