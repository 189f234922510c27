/*
 * Binder callback interface for getService answers. Its Stub, named by the descriptor string,
 * decodes incoming transactions 1 to 3 into the matching method. It reads the arguments in the
 * order the sender wrote them. Subclasses supply the three methods.
 */
package app.cricket.score;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the service broker answers getService: code 1
 * onPostInitComplete, 2 onAccountValidationComplete, 3 onPostInitCompleteWithConnectionInfo.
 */
public interface ServiceCallbacks extends IInterface {
    void onPostInitComplete(int statusCode, IBinder binder, Bundle extras) throws RemoteException;

    void onAccountValidationComplete(int statusCode, Bundle extras) throws RemoteException;

    void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder binder, ConnectionInfo connectionInfo) throws RemoteException;

    /**
     * Subclasses implement the three callbacks; the descriptor passed to BaseStub names the
     * interface the caller expects.
     */
    abstract class Stub extends BaseStub implements ServiceCallbacks {
        public Stub() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    onPostInitComplete(data.readInt(), data.readStrongBinder(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    break;
                case 2:
                    onAccountValidationComplete(data.readInt(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    break;
                case 3:
                    onPostInitCompleteWithConnectionInfo(data.readInt(), data.readStrongBinder(), ParcelUtils.readParcelable(data, ConnectionInfo.CREATOR));
                    break;
                // Unknown codes return false without writing a reply.
                default:
                    return false;
            }
            // Writing the no-exception header lets the caller's exception check pass after a
            // handled call.
            reply.writeNoException();
            return true;
        }
    }
}
