package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A local binder for the interface named by descriptor: system codes go to Binder, every other
 * call must carry the descriptor and is handed to dispatch.
 */
public abstract class ServiceStub extends Binder implements IInterface {
    public final String descriptor;
    public final int flags;

    public ServiceStub(String descriptor, int flags) {
        this.descriptor = descriptor;
        this.flags = flags;
        attachInterface(this, descriptor);
    }

    public abstract boolean dispatch(int code, Parcel data, Parcel reply);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(this.descriptor);
        return dispatch(code, data, reply);
    }
}
