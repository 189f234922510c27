package app.cricket.score;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: request parcels start with the interface token, and a call returns
 * the reply parcel after any exception the remote side wrote has been rethrown.
 */
public abstract class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // BaseStub enforces this token first, so it must be written before any argument.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Recycles data. The caller recycles the returned reply.
     */
    protected final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // An exception the remote side wrote into the reply is rethrown here, before the
            // caller reads any result.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled and not returned, so a caller owns a reply only
            // after success.
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path, so callers must not touch it after this call.
            data.recycle();
        }
        return reply;
    }
}
