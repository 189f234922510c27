package app.cricket.score;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the service broker: getService (code 46) sends the callbacks binder and the
 * request; the answer comes back through the callbacks. Only the client side is needed here.
 */
public interface ServiceBroker extends IInterface {
    /**
     * The interface token of this binder; queryLocalInterface looks it up, and the remote side
     * checks calls against it.
     */
    String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

    void getService(ServiceCallbacks callbacks, GetServiceRequest request) throws RemoteException;

    final class Stub {
        private Stub() {}

        /**
         * A null binder gives null. A binder in this process returns its own implementation; any
         * other is wrapped in a Proxy.
         */
        public static ServiceBroker asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ServiceBroker) {
                return (ServiceBroker) iInterface;
            }
            return new Proxy(binder);
        }

        static final class Proxy extends BaseProxy implements ServiceBroker {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }

            @Override
            public void getService(ServiceCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                Parcel data = obtainData();
                // The order is fixed: the callbacks binder, then the request with its presence
                // flag. The remote side reads them in that order.
                ParcelUtils.writeStrongInterface(data, callbacks);
                ParcelUtils.writeParcelable(data, request);
                // The reply carries only a possible exception, so it is recycled at once.
                transactAndReadException(46, data).recycle();
            }
        }
    }
}
