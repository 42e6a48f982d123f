package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Each call sends one binder transaction; the first argument of zzB is the transaction code.
public final class DynamiteLoaderProxy extends B6.a_2 {

  public DynamiteLoaderProxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }

  /**
   * The remote side reads arguments in the order they are written here, so the order of context,
   * id and flag must not change.
   */
  public final int loadModule(p6.b_2 context, String moduleId, boolean preferLocal) throws RemoteException {
    Parcel data = zza();
    B6.j_2.d(data, context);
    data.writeString(moduleId);
    // Booleans travel as an int, 1 for true and 0 for false.
    data.writeInt(preferLocal ? 1 : 0);
    Parcel reply = zzB(3, data);
    // The reply is recycled only after the int has been read, because a recycled parcel cannot be
    // read.
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  /**
   * This has the same arguments as getModuleContext but uses code 2 instead of 4, so the code
   * alone picks the remote method.
   */
  public final p6.a_2 createModuleContext(p6.b_2 context, String moduleId,
      int options) throws RemoteException {
    Parcel data = zza();
    B6.j_2.d(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    Parcel reply = zzB(2, data);
    p6.a_2 wrapper = p6.b_2.E(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  public final p6.a_2 getModuleContext(p6.b_2 context, String moduleId,
      int options) throws RemoteException {
    Parcel data = zza();
    B6.j_2.d(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    Parcel reply = zzB(4, data);
    p6.a_2 wrapper = p6.b_2.E(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  /**
   * This has the same shape as loadModule but is sent as code 5.
   */
  public final int loadModuleFallback(p6.b_2 context, String moduleId, boolean fallback) throws RemoteException {
    Parcel data = zza();
    B6.j_2.d(data, context);
    data.writeString(moduleId);
    data.writeInt(fallback ? 1 : 0);
    Parcel reply = zzB(5, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  public final int getLoaderVersion() throws RemoteException {
    // No arguments follow in the request.
    Parcel data = zza();
    Parcel reply = zzB(6, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  /**
   * The timeout is written as a long, after the flag, and that order must match what the remote
   * side reads.
   */
  public final p6.a_2 createModuleContextWithTime(p6.b_2 context, String moduleId,
      boolean hasLocal, long timeout) throws RemoteException {
    Parcel data = zza();
    B6.j_2.d(data, context);
    data.writeString(moduleId);
    data.writeInt(hasLocal ? 1 : 0);
    data.writeLong(timeout);
    Parcel reply = zzB(7, data);
    p6.a_2 wrapper = p6.b_2.E(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  public final p6.a_2 createModuleContextWithLocal(p6.b_2 context, String moduleId,
      int options, p6.b_2 local) throws RemoteException {
    Parcel data = zza();
    B6.j_2.d(data, context);
    data.writeString(moduleId);
    data.writeInt(options);
    // The second context goes after the options int, so it is last in the parcel.
    B6.j_2.d(data, local);
    Parcel reply = zzB(8, data);
    p6.a_2 wrapper = p6.b_2.E(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }
}
