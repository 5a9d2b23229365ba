package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls the interface named by descriptor on a binder, with the given transaction flags.
 */
public class ServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int flags;

    public ServiceProxy(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    // Sends the call and recycles the parcel; a failed transaction is rethrown unchecked.
    public final void call(int code, Parcel data) {
        try {
            this.binder.transact(code, data, null, this.flags);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
