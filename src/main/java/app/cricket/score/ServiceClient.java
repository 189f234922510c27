/*
 * Manages a binder connection to a remote service as a five-state machine: connecting to the
 * remote service, falling back to a service in the app's own package, connected, and back to
 * disconnected. connect() checks Play Services availability and binds through the supervisor. Each
 * later step (broker bound, service handed back, bind failure, suspension) is posted as a numbered
 * message to mHandler, tagged in arg1 with the connection generation. ClientHandler drops messages
 * whose generation no longer matches, so disconnect() or a rebind invalidates everything in
 * flight. Callbacks queued in those messages are ListenerHolder subclasses that deliver once and
 * then unregister, while state, service and broker are read and written under mLock or
 * serviceBrokerLock.
 */
package app.cricket.score;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * T is the service interface built by createServiceInterface once the broker returns a binder
 * whose descriptor matches getServiceDescriptor.
 */
public abstract class ServiceClient<T extends IInterface>{
    /**
     * The state codes are not ordered by progress; dump() maps each one to a printed name, and any
     * other value prints as UNKNOWN.
     */
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_DISCONNECTING = 5;
    public static final int STATE_CONNECTED = 4;
    public static final int STATE_CONNECTING_REMOTE = 2;
    public static final int STATE_CONNECTING_LOCAL = 3;

    private final Context mContext;
    final Handler mHandler;
    private final Looper looper;
    private final ServiceBinder supervisor;
    private final GoogleApiAvailabilityLight apiAvailability;

    /**
     * Uses the looper of the given handler and posts every message to that handler rather than to
     * a new ClientHandler; callingClassName stays null, so getCallingClassName falls back to the
     * context's class name.
     */
    protected ServiceClient(Context context, Handler handler, ServiceBinder supervisor,
                            GoogleApiAvailabilityLight apiAvailability, int callingClient,
                            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener)
    {
        mContext = Preconditions.checkNotNull(context, "Context must not be null");
        mHandler = Preconditions.checkNotNull(handler, "Handler must not be null");
        looper = handler.getLooper();
        this.supervisor = Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.apiAvailability = Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        clientVersion = callingClient;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        callingClassName = null;
    }

    protected ServiceClient(Context context, Looper looper, int callingClient,
                            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, String callingClass)
    {
        // Requires both callback objects to be non-null and takes the supervisor and the
        // availability checker from their shared instances.
        this(context, looper, ServiceBinder.getInstance(context),
                GoogleApiAvailabilityLight.getInstance(), callingClient,
                Preconditions.checkNotNull(connectionCallbacks),
                Preconditions.checkNotNull(connectionFailedListener), callingClass);
    }

    protected ServiceClient(Context context, Looper looper, ServiceBinder supervisor,
                            GoogleApiAvailabilityLight apiAvailability, int callingClient, ConnectionCallbacks connectionCallbacks,
                            ConnectionFailedListener connectionFailedListener, String callingClass)
    {
        mContext = Preconditions.checkNotNull(context, "Context must not be null");
        this.looper = Preconditions.checkNotNull(looper, "Looper must not be null");
        this.supervisor = Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.apiAvailability = Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        // Every message this class posts is handled by this ClientHandler on the given looper.
        mHandler = new ClientHandler(looper);
        clientVersion = callingClient;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        callingClassName = callingClass;
    }

    /**
     * Written only through setState, and non-null exactly when connectState is STATE_CONNECTED,
     * which setState's precondition enforces.
     */
    @GuardedBy("mLock")
    private T service;

    /**
     * Written when the bind succeeds or drops, cleared by disconnect(), and read by
     * getRemoteService to request the service.
     */
    @GuardedBy("mServiceBrokerLock")
    private ServiceBroker serviceBroker;
    private final Object mLock = new Object();

    /**
     * These failure, suspension and connect records are read only by dump(); a zero time means the
     * event has not happened, and its line is skipped.
     */
    private int lastFailedStatus;
    private long lastSuspendedTime;
    private long lastConnectedTime;
    private long lastFailedTime;
    /**
     * Holds the holders queued through addListenerHolder; each one removes itself on unregister,
     * and disconnect() clears every listener and empties the list.
     */
    private final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<>();
    @GuardedBy("mLock")
    private int connectState = STATE_DISCONNECTED;
    /**
     * Connection object for the current bind; a new one is created for each connecting state, and
     * it is unbound when the state returns to disconnected.
     */
    @GuardedBy("mLock")
    private ServiceConnector serviceConnection;
    private final Object serviceBrokerLock = new Object();
    /**
     * Receives the outcome of each connection stage; startConnection or postResolutionRequired
     * sets it before any message that reads it is posted.
     */
    protected ConnectionProgressListener connectionProgressCallbacks;
    /**
     * Keeps the remote bind failure from message 4 so that a later local failure (message 5) can
     * report it.
     */
    private ConnectionResult connectionResult = null;
    private final ConnectionCallbacks connectionCallbacks;
    private final ConnectionFailedListener connectionFailedListener;
    /**
     * Remembers which package and action were bound, so that exact binding can be unbound when a
     * new connect replaces it.
     */
    private ServiceIdentity currentConnection;
    private volatile ConnectionInfo connectionInfo = null;
    /**
     * Incremented by disconnect() and by a rebind, and copied into arg1 of every posted message;
     * ClientHandler ignores messages that carry an older value.
     */
    protected AtomicInteger connectionGeneration = new AtomicInteger(0);
    private int lastSuspendedCause;

    private final boolean isLocallyConnecting() {
        synchronized (mLock) {
            return connectState == STATE_CONNECTING_LOCAL;
        }
    }

    /**
     * The local fallback is possible only if no local bind has failed yet, both a descriptor and a
     * local action are given, and the descriptor names a class this process can load.
     */
    private final boolean isServiceClassLoadable() {
        if (disconnectRequested)
            return false;
        if (TextUtils.isEmpty(getServiceDescriptor()))
            return false;
        if (TextUtils.isEmpty(getLocalServiceAction()))
            return false;
        try {
            Class.forName(getServiceDescriptor());
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Set when a local bind fails; nothing in this class clears it, so later remote failures skip
     * the local fallback.
     */
    private boolean disconnectRequested = false;

    private final void storeConnectionInfo(ConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    /**
     * Compare-and-set under mLock: the state changes only if it still equals base, so a late
     * callback cannot overwrite a state that another path has already changed.
     */
    private final boolean setStateIfCurrent(int base, int target, T service) {
        synchronized (mLock) {
            if (connectState != base)
                return false;
            setState(target, service);
            return true;
        }
    }

    /**
     * Changing state drives the binding: disconnected unbinds, either connecting state starts a
     * fresh bind, and connected records the time. Passing a service with any other state, or null
     * with STATE_CONNECTED, fails the precondition.
     */
    private final void setState(int newstate, T service) {
        Preconditions.checkArgument((newstate == STATE_CONNECTED) == (service != null));
        synchronized (mLock) {
            connectState = newstate;
            this.service = service;
            // Runs under mLock before any unbinding or binding, so subclasses see the new state
            // first.
            onStateChanged(newstate, service);
            switch (newstate) {
                case STATE_DISCONNECTED:
                    if (serviceConnection != null) {
                        supervisor.unbind(getStartServiceAction(), getServicePackageName(), getConnectionFlags(), serviceConnection, getCallingClassName());
                        serviceConnection = null;
                    }
                    break;
                case STATE_CONNECTING_REMOTE:
                case STATE_CONNECTING_LOCAL:
                    // A connect issued while a binding is still held unbinds that binding and
                    // bumps the generation, so messages from the old ServiceConnector are dropped.
                    if (serviceConnection != null && currentConnection != null) {
                        String className = currentConnection.getClassName();
                        String packageName = currentConnection.getPackageName();
                        // The message is built but never logged.
                        (new StringBuilder(70 + String.valueOf(className).length() + String.valueOf(packageName).length()))
                                .append("Calling connect() while still connected, missing disconnect() for ").append(className).append(" on ").append(packageName);
                        supervisor.unbind(currentConnection.getClassName(), currentConnection.getPackageName(), currentConnection.getFlags(), serviceConnection, getCallingClassName());
                        connectionGeneration.incrementAndGet();
                    }
                    serviceConnection = new ServiceConnector(connectionGeneration.get());
                    // connectState already holds the new state here. STATE_CONNECTING_LOCAL with a
                    // local action binds that action in the app's own package; every other case
                    // binds getStartServiceAction in getServicePackageName.
                    currentConnection = connectState == STATE_CONNECTING_LOCAL && getLocalServiceAction() != null ? new ServiceIdentity(getContext().getPackageName(), getLocalServiceAction(), true, getConnectionFlags()) : new ServiceIdentity(getServicePackageName(), getStartServiceAction(), false, getConnectionFlags());
                    if (!supervisor.bind(currentConnection.getClassName(), currentConnection.getPackageName(), currentConnection.getFlags(), serviceConnection, getCallingClassName())) {
                        String className = currentConnection.getClassName();
                        String packageName = currentConnection.getPackageName();
                        (new StringBuilder(34 + String.valueOf(className).length() + String.valueOf(packageName).length()))
                                .append("unable to connect to service: ").append(className).append(" on ").append(packageName);
                        // A failed bind is reported as a status message with API_UNAVAILABLE; its
                        // ResolutionCallback then disconnects and passes the error through
                        // connectionProgressCallbacks to connectionFailedListener.
                        postStatusMessage(ConnectionResult.API_UNAVAILABLE, null, connectionGeneration.get());
                    }
                    break;
                case STATE_CONNECTED:
                    onConnectedLocked(service);
                    break;
            }
            return;
        }
    }

    // A failed local connection posts message 5 and blocks further local attempts; otherwise message 4.
    private final void sendErrorMessage(int statusCode) {
        int what;
        if (isLocallyConnecting()) {
            what = 5;
            disconnectRequested = true;
        } else {
            what = 4;
        }
        mHandler.sendMessage(mHandler.obtainMessage(what, connectionGeneration.get(), ConnectionResult.API_UNAVAILABLE));
    }

    final class ClientHandler extends Handler {
        public ClientHandler(Looper looper) {
            super(looper);
        }

        /**
         * Used when a callback message cannot be delivered: the holder gets onFailure and is
         * removed from listenerHolders.
         */
        private void failListenerMessage(Message message) {
            ListenerHolder obj = (ListenerHolder)message.obj;
            obj.onFailure();
            obj.unregister();
        }

        /**
         * Messages 1, 2 and 7 carry a ListenerHolder in obj; the others carry a PendingIntent or
         * nothing.
         */
        private boolean isCallbackMessage(Message message) {
            return message.what == 2 || message.what == 1 || message.what == 7;
        }

        @Override
        public final void handleMessage(Message message) {
            // arg1 holds the generation that was current when the message was posted; after a
            // disconnect or rebind it differs, and only the holder-carrying messages get a failure
            // call.
            if (connectionGeneration.get() != message.arg1) {
                if (isCallbackMessage(message))
                    failListenerMessage(message);
                return;
            }
            // Bind results and failures matter only while connecting; once the client is connected
            // or disconnected they are discarded with a failure call.
            if ((message.what == 1 || message.what == 7 || message.what == 4 || message.what == 5) && !isConnecting()) {
                failListenerMessage(message);
                return;
            }
            // The remote bind failed: if a local service can be loaded, retry locally and keep
            // this result for message 5; otherwise report it straight away.
            if (message.what == 4) {
                connectionResult = new ConnectionResult(message.arg2);
                if (isServiceClassLoadable() && !disconnectRequested) {
                    setState(STATE_CONNECTING_LOCAL, null);
                    return;
                }
                ConnectionResult result = connectionResult != null ? connectionResult : new ConnectionResult(ConnectionResult.INTERNAL_ERROR);
                connectionProgressCallbacks.onConnectionResult(result);
                recordLastFailure(result);
                return;
            }
            if (message.what == 5) {
                ConnectionResult result = connectionResult != null ? connectionResult : new ConnectionResult(ConnectionResult.INTERNAL_ERROR);
                connectionProgressCallbacks.onConnectionResult(result);
                recordLastFailure(result);
                return;
            }
            // Posted by postResolutionRequired when Play Services is unavailable or needs
            // resolution, with the status in arg2 and an optional PendingIntent in obj.
            if (message.what == 3) {
                PendingIntent pendingIntent = message.obj instanceof PendingIntent ? (PendingIntent)message.obj : null;
                ConnectionResult result = new ConnectionResult(message.arg2, pendingIntent);
                connectionProgressCallbacks.onConnectionResult(result);
                recordLastFailure(result);
                return;
            }
            // Suspension passes through STATE_DISCONNECTING so that getService throws
            // DeadObjectException during the callback. The final move to disconnected happens only
            // if the callback left that state unchanged, for example by not reconnecting.
            if (message.what == 6) {
                setState(STATE_DISCONNECTING, null);
                if (connectionCallbacks != null)
                    connectionCallbacks.onConnectionSuspended(message.arg2);
                setLastSuspendedCause(message.arg2);
                setStateIfCurrent(STATE_DISCONNECTING, STATE_DISCONNECTED, null);
                return;
            }
            // A holder from addListenerHolder (message 2) is delivered only while connected;
            // otherwise it fails.
            if (message.what == 2 && !isConnected()) {
                failListenerMessage(message);
                return;
            }
            if (isCallbackMessage(message)) {
                ((ListenerHolder)message.obj).notifyListener();
                return;
            } else {
                // Any other message code is logged with a stack trace and ignored.
                int unknownMsg = message.what;
                StringBuilder stringbuilder = new StringBuilder(45);
                stringbuilder.append("Don't know how to handle message: ");
                stringbuilder.append(unknownMsg);
                Log.wtf("GmsClient", stringbuilder.toString(), new Exception());
                return;
            }
        }
    }

    /**
     * Hook called under mLock on every state change, before binding or unbinding; empty by
     * default.
     */
    void onStateChanged(int connectState, T service) {}

    private static final Feature[] EMPTY_FEATURES = new Feature[0];

    /**
     * Checks that Play Services meets getMinApkVersion. On failure the state is reset, and message
     * 3 reports the status through a ConnectionResultHandler, which forwards it to
     * connectionFailedListener.
     */
    public void connect() {
        int availability = apiAvailability.isGooglePlayServicesAvailable(mContext, getMinApkVersion());
        if (availability != ConnectionResult.SUCCESS) {
            setState(STATE_DISCONNECTED, null);
            postResolutionRequired(new ConnectionResultHandler(), availability, null);
            return;
        }
        startConnection(new ConnectionResultHandler());
    }

    public Feature[] getApiFeatures() {
        return EMPTY_FEATURES;
    }

    /**
     * Uses getAccount when a subclass supplies one; otherwise returns a placeholder account named
     * DEFAULT_ACCOUNT of type com.google.
     */
    public final Account getDefaultAccount() {
        if (getAccount() != null) {
            return getAccount();
        }
        return new Account(DEFAULT_ACCOUNT, "com.google");
    }

    public static final String DEFAULT_ACCOUNT = "<<default account>>";

    protected Bundle createExtraBundle() {
        return new Bundle();
    }

    protected final void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        else {
            return;
        }
    }

    public final Handler getHandler() {
        return mHandler;
    }

    /**
     * Throws DeadObjectException while a suspension is being handled and IllegalStateException
     * when not connected; otherwise returns the service stored by setState.
     */
    public final T getService() throws DeadObjectException {
        synchronized (mLock) {
            if (connectState == STATE_DISCONNECTING) {
                throw new DeadObjectException();
            }
            checkConnected();
            Preconditions.checkState(service != null, "Client is connected but service is null");
            return service;
        }
    }

    public final ServiceBroker getServiceBroker() {
        ServiceBroker servicebroker;
        synchronized (serviceBrokerLock) {
            servicebroker = serviceBroker;
        }
        return servicebroker;
    }

    public boolean usesExternalAccount() {
        return false;
    }

    public Account getAccount() {
        return null;
    }

    public Bundle getConnectionHint() {
        return null;
    }

    public Feature[] getRequestedFeatures() {
        return EMPTY_FEATURES;
    }

    /**
     * Message 7: its ResolutionCallback reports the broker bind status to
     * connectionProgressCallbacks; arg2 is not read for this message and is set to -1.
     */
    protected void postStatusMessage(int connectionCode, Bundle bundle, int connectionGeneration) {
        mHandler.sendMessage(mHandler.obtainMessage(7, connectionGeneration, -1, new ResolutionCallback(connectionCode, bundle)));
    }

    /**
     * Message 1: its BindingCallback turns the returned binder into the service, or reports the
     * status as a failure.
     */
    protected void postServiceMessage(int connectionCode, IBinder service, Bundle connectionHint, int connectionGeneration) {
        mHandler.sendMessage(mHandler.obtainMessage(1, connectionGeneration, -1, new BindingCallback(connectionCode, service, connectionHint)));
    }

    /**
     * Wraps a callback so it runs once per message; clearing the listener turns a later delivery
     * into onFailure.
     */
    public abstract class ListenerHolder<TListener> {
        private TListener listener;
        private boolean delivered;

        public ListenerHolder(TListener listener) {
            this.listener = listener;
            delivered = false;
        }

        protected abstract void onFailure();

        /**
         * Reads listener and delivered together under the holder's lock, so a concurrent
         * clearListener cannot split them.
         */
        public void notifyListener() {
            TListener tListener;
            boolean alreadyDelivered;
            synchronized (this) {
                tListener = listener;
                alreadyDelivered = delivered;
            }
            // A second delivery is still allowed to go ahead; only a warning string is built.
            if (alreadyDelivered) {
                StringBuilder obj = new StringBuilder(47 + String.valueOf(this).length());
                obj.append("Callback proxy ");
                obj.append(this);
                obj.append(" being reused. This is not safe.");
            }
            // A cleared listener, as after disconnect(), yields onFailure instead of the callback.
            // If the callback throws, onFailure runs and the exception propagates before delivered
            // is set or the holder unregisters.
            if (tListener != null) {
                try {
                    onCallback(tListener);
                } catch (RuntimeException runtimeexception) {
                    onFailure();
                    throw runtimeexception;
                }
            } else {
                onFailure();
            }
            synchronized (this) {
                delivered = true;
            }
            unregister();
        }

        protected abstract void onCallback(TListener listener);

        public void clearListener() {
            synchronized (this) {
                listener = null;
            }
        }

        public void unregister() {
            clearListener();
            synchronized (listenerHolders) {
                listenerHolders.remove(this);
            }
        }
    }

    /**
     * Stores the status and wall-clock time that dump() prints as lastFailedStatus and
     * lastFailedTime.
     */
    protected void recordLastFailure(ConnectionResult connectionresult) {
        lastFailedStatus = connectionresult.getErrorCode();
        lastFailedTime = System.currentTimeMillis();
    }

    @java.lang.Deprecated
    public final void addListenerHolder(ListenerHolder<?> listenerHolder) {
        synchronized (listenerHolders) {
            listenerHolders.add(listenerHolder);
        }
        mHandler.sendMessage(mHandler.obtainMessage(2, connectionGeneration.get(), -1, listenerHolder));
    }

    /**
     * Stores the listener and enters STATE_CONNECTING_REMOTE, whose setState branch starts the
     * bind; a null listener throws before the state changes.
     */
    public void startConnection(ConnectionProgressListener connectionProgressListener) {
        connectionProgressCallbacks = Preconditions.checkNotNull(connectionProgressListener, "Connection progress callbacks cannot be null.");
        setState(STATE_CONNECTING_REMOTE, null);
    }

    protected abstract String getStartServiceAction();

    protected abstract T createServiceInterface(IBinder service);

    protected abstract String getServiceDescriptor();

    /**
     * Stores the listener and posts message 3, whose handler builds a ConnectionResult from
     * statusCode and the intent and passes it to this listener.
     */
    protected void postResolutionRequired(ConnectionProgressListener connectionProgressListener, int statusCode, PendingIntent resolutionIntent) {
        connectionProgressCallbacks = Preconditions.checkNotNull(connectionProgressListener, "Connection progress callbacks cannot be null.");
        mHandler.sendMessage(mHandler.obtainMessage(3, connectionGeneration.get(), statusCode, resolutionIntent));
    }

    public void dispatchNotifier(Notifier notifier) {
        notifier.notifyClient();
    }

    public boolean usesSignInApi() {
        return false;
    }

    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    /**
     * Builds a GetServiceRequest from the client version, package name, scopes, account and
     * features, then asks the broker for the service. The InitCallback carries the current
     * generation, so its answer is dropped after a disconnect.
     */
    public void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes) {
        Bundle bundle = createExtraBundle();
        GetServiceRequest getServiceRequest = new GetServiceRequest(clientVersion).setPackageName(mContext.getPackageName()).setExtras(bundle);
        if (scopes != null)
            getServiceRequest.setScopes(scopes);
        // When requiresAccount is true, getDefaultAccount is sent with the accessor; otherwise, if
        // usesExternalAccount is true, getAccount is sent; if neither applies, no account is set.
        if (requiresAccount()) {
            getServiceRequest.setAccount(getDefaultAccount()).setAccountAccessor(accountAccessor);
        } else if (usesExternalAccount()) {
            getServiceRequest.setAccount(getAccount());
        }
        getServiceRequest.setClientFeatures(getRequestedFeatures());
        getServiceRequest.setApiFeatures(getApiFeatures());
        try {
            synchronized (serviceBrokerLock) {
                // With no broker, as after disconnect or onServiceDisconnected, nothing is
                // requested and no message follows.
                if (serviceBroker != null)
                    serviceBroker.getService(new InitCallback(this, connectionGeneration.get()), getServiceRequest);
            }
        } catch (DeadObjectException deadobjectexception) {
            // A dead broker becomes a suspension with CAUSE_SERVICE_DISCONNECTED. Other remote or
            // runtime errors become message 1 with INTERNAL_ERROR, which disconnects and reaches
            // connectionFailedListener. A SecurityException reaches the caller.
            postSuspendedMessage(ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED);
        } catch (SecurityException securityexception) {
            throw securityexception;
        } catch (RemoteException | RuntimeException runtimeexception1) {
            postServiceMessage(ConnectionResult.INTERNAL_ERROR, null, null, connectionGeneration.get());
        }
    }

    public final void setServiceBroker(ServiceBroker servicebroker) {
        synchronized (serviceBrokerLock) {
            serviceBroker = servicebroker;
        }
    }

    /**
     * Called under mLock from setState on entering STATE_CONNECTED; a subclass that overrides it
     * loses the timestamp dump() prints unless it calls super.
     */
    protected void onConnectedLocked(T service) {
        lastConnectedTime = System.currentTimeMillis();
    }

    public void setConnectionInfo(ConnectionInfo connectInfo) {
        this.connectionInfo = connectInfo;
    }

    /**
     * A null service moves to disconnected and unbinds; a non-null one moves to connected.
     */
    public final void setService(T service) {
        setState(service == null ? STATE_DISCONNECTED : STATE_CONNECTED, service);
    }

    public IBinder getServiceBrokerBinder() {
        IBinder ibinder;
        synchronized (serviceBrokerLock) {
            if (serviceBroker == null) {
                ibinder = null;
            } else {
                ibinder = serviceBroker.asBinder();
            }
        }
        return ibinder;
    }

    public int getMinApkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /**
     * Returns the package actually bound, which is the app's own package after a local fallback.
     */
    public String getConnectedPackageName() {
        if (!isConnected() || currentConnection == null) {
            throw new RuntimeException("Failed to connect when checking package");
        }
        return currentConnection.getPackageName();
    }

    /**
     * Features come from the ConnectionInfo stored by InitCallback, so this returns null until the
     * broker has answered with it.
     */
    public final Feature[] getConnectionFeatures() {
        ConnectionInfo connectioninfo = connectionInfo;
        if (connectioninfo == null) {
            return null;
        }
        return connectioninfo.getFeatures();
    }

    /**
     * The generation is bumped first so that queued messages fail instead of running; then pending
     * listeners are cleared, the broker is dropped and the binding is released through setState.
     */
    public void disconnect() {
        connectionGeneration.incrementAndGet();
        synchronized (listenerHolders) {
            int listenerSizes = listenerHolders.size();
            for (int i = 0; i < listenerSizes; i++) {
                listenerHolders.get(i).clearListener();
            }
            listenerHolders.clear();
        }
        synchronized (serviceBrokerLock) {
            serviceBroker = null;
        }
        setState(STATE_DISCONNECTED, null);
    }

    /**
     * Copies state, service and broker under their locks, then writes one state line plus a line
     * for each recorded event without holding any lock.
     */
    public void dump(String prefix, FileDescriptor filedescriptor, PrintWriter writer, String[] args) {
        int connectState;
        IInterface service;
        synchronized (mLock) {
            connectState = this.connectState;
            service = this.service;
        }
        ServiceBroker serviceBroker;
        synchronized (serviceBrokerLock) {
            serviceBroker = this.serviceBroker;
        }
        writer.append(prefix).append("mConnectState=");
        switch (connectState) {
            case STATE_DISCONNECTED:
                writer.print("DISCONNECTED");
                break;
            case STATE_CONNECTING_REMOTE:
                writer.print("REMOTE_CONNECTING");
                break;
            case STATE_CONNECTING_LOCAL:
                writer.print("LOCAL_CONNECTING");
                break;
            case STATE_CONNECTED:
                writer.print("CONNECTED");
                break;
            case STATE_DISCONNECTING:
                writer.print("DISCONNECTING");
                break;
            default:
                writer.print("UNKNOWN");
                break;
        }
        writer.append(" mService=");
        if (service == null) {
            writer.append("null");
        } else {
            writer.append(getServiceDescriptor()).append("@").append(Integer.toHexString(System.identityHashCode(service.asBinder())));
        }
        writer.append(" mServiceBroker=");
        if (serviceBroker == null) {
            writer.println("null");
        } else {
            writer.append("IGmsServiceBroker@").println(Integer.toHexString(System.identityHashCode(serviceBroker.asBinder())));
        }
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Each event line prints the raw milliseconds, a space, and the same instant formatted as
        // yyyy-MM-dd HH:mm:ss.SSS.
        if (lastConnectedTime > 0L) {
            PrintWriter printwriter1 = writer.append(prefix).append("lastConnectedTime=");
            long timeStamp = lastConnectedTime;
            String date = simpledateformat.format(new Date(lastConnectedTime));
            printwriter1.println((new StringBuilder(21 + String.valueOf(date).length()))
                    .append(timeStamp).append(" ").append(date).toString());
        }
        if (lastSuspendedTime > 0L) {
            writer.append(prefix).append("lastSuspendedCause=");
            // Causes 1 and 2 print their names; any other cause prints as a number.
            switch (lastSuspendedCause) {
                case ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED:
                    writer.append("CAUSE_SERVICE_DISCONNECTED");
                    break;
                case ConnectionCallbacks.CAUSE_NETWORK_LOST:
                    writer.append("CAUSE_NETWORK_LOST");
                    break;
                default:
                    writer.append(String.valueOf(lastSuspendedCause));
                    break;
            }
            PrintWriter printwriter2 = writer.append(" lastSuspendedTime=");
            long timestamp1 = lastSuspendedTime;
            String date1 = simpledateformat.format(new Date(lastSuspendedTime));
            printwriter2.println((new StringBuilder(21 + String.valueOf(date1).length()))
                    .append(timestamp1).append(" ").append(date1).toString());
        }
        if (lastFailedTime > 0L) {
            writer.append(prefix).append("lastFailedStatus=").append(StatusUtils.statusToString(lastFailedStatus));
            PrintWriter printwriter3 = writer.append(" lastFailedTime=");
            long timestamp2 = lastFailedTime;
            String date2 = simpledateformat.format(new Date(lastFailedTime));
            printwriter3.println((new StringBuilder(21 + String.valueOf(date2).length()))
                    .append(timestamp2).append(" ").append(date2).toString());
        }
    }

    protected String getLocalServiceAction() {
        return null;
    }

    public final Context getContext() {
        return mContext;
    }

    public final Looper getLooper() {
        return looper;
    }

    public boolean isConnected() {
        synchronized (mLock) {
            return connectState == STATE_CONNECTED;
        }
    }

    /**
     * True for both the remote and the local connecting state.
     */
    public boolean isConnecting() {
        synchronized (mLock) {
            return connectState == STATE_CONNECTING_REMOTE || connectState == STATE_CONNECTING_LOCAL;
        }
    }

    protected void setLastSuspendedCause(int cause) {
        lastSuspendedCause = cause;
        lastSuspendedTime = System.currentTimeMillis();
    }

    /**
     * Message 6, with the cause in arg2; the handler moves through STATE_DISCONNECTING to
     * disconnected and calls onConnectionSuspended.
     */
    public void postSuspendedMessage(int cause) {
        mHandler.sendMessage(mHandler.obtainMessage(6, connectionGeneration.get(), cause));
    }

    protected String getServicePackageName() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE;
    }

    protected int getConnectionFlags() {
        return ServiceBinder.BIND_FLAGS;
    }

    /**
     * Falls back to the context's class name when no calling class was given, which is always the
     * case with the handler-based constructor.
     */
    protected final String getCallingClassName() {
        if (callingClassName == null) {
            return mContext.getClass().getName();
        } else {
            return callingClassName;
        }
    }

    protected Set<Scope> getScopes() {
        return Collections.EMPTY_SET;
    }

    public boolean requiresGooglePlayServices() {
        return true;
    }

    public boolean requiresAccount() {
        return false;
    }

    private final int clientVersion;
    private final String callingClassName;

    public static final String KEY_PENDING_INTENT = "pendingIntent";
    public abstract static interface ConnectionFailedListener {
        public abstract void onConnectionFailed(ConnectionResult connectionresult);
    }
    public abstract static interface ConnectionCallbacks {
        public static final int CAUSE_SERVICE_DISCONNECTED = 1;
        public static final int CAUSE_NETWORK_LOST = 2;
        public abstract void onConnected(Bundle bundle);
        public abstract void onConnectionSuspended(int cause);
    }


    public static final String GOOGLE_ME_SERVICE_NAME = "service_googleme";
    public static final String[] SERVICE_NAMES = {
            "service_esmobile", GOOGLE_ME_SERVICE_NAME
    };
    public abstract static interface Notifier {
        public abstract void notifyClient();
    }
    public abstract static interface ConnectionProgressListener {
        public abstract void onConnectionResult(ConnectionResult connectionresult);
    }


    /**
     * One instance per bind, stamped with the generation at creation, so its messages are dropped
     * once that bind is replaced or disconnected.
     */
    public final class ServiceConnector implements ServiceConnection {
        private final int connectionId;

        public ServiceConnector(int connectionId) {
            this.connectionId = connectionId;
        }

        @Override
        public final void onServiceConnected(ComponentName componentname, IBinder binder) {
            // A null binder counts as a bind failure and goes through sendErrorMessage instead of
            // a status message.
            if (binder == null) {
                sendErrorMessage(ConnectionResult.API_UNAVAILABLE);
                return;
            }
            synchronized (serviceBrokerLock) {
                // The broker must be stored before the SUCCESS status message is posted, because
                // in the default flow the success path calls getRemoteService, which reads it.
                serviceBroker = ServiceBroker.Stub.asInterface(binder);
            }
            postStatusMessage(ConnectionResult.SUCCESS, null, connectionId);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentname1) {
            synchronized (serviceBrokerLock) {
                serviceBroker = null;
            }
            // Reports the drop as a suspension for this connector's generation, not for the
            // current one.
            mHandler.sendMessage(mHandler.obtainMessage(6, connectionId, ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED));
        }
    }

    /**
     * On success, asks the broker for the service; on failure, forwards the result to
     * connectionFailedListener if one was given.
     */
    public final class ConnectionResultHandler implements ServiceClient.ConnectionProgressListener {
        @Override
        public final void onConnectionResult(ConnectionResult connectionResult) {
            if (connectionResult.isSuccess())
                getRemoteService(null, getScopes());
            else if (connectionFailedListener != null)
                connectionFailedListener.onConnectionFailed(connectionResult);
        }
    }

    /**
     * Carries the broker bind status; on success it hands RESULT_SUCCESS to
     * connectionProgressCallbacks, which in the default flow calls getRemoteService.
     */
    public final class ResolutionCallback extends StatusCallback {
        public ResolutionCallback(int statusCode, Bundle resolutionBundle) {
            super(statusCode, resolutionBundle);
        }

        @Override
        protected final boolean handleSuccess() {
            connectionProgressCallbacks.onConnectionResult(ConnectionResult.RESULT_SUCCESS);
            return true;
        }

        @Override
        protected final void onError(ConnectionResult connectionresult) {
            connectionProgressCallbacks.onConnectionResult(connectionresult);
            recordLastFailure(connectionresult);
        }
    }

    /**
     * Static broker callback holding an explicit client reference; client is set to null after the
     * first result, so a repeated callback fails its checkNotNull.
     */
    public static final class InitCallback extends ServiceCallbacks.Stub {
        private ServiceClient client;
        private final int connectionId;

        public InitCallback(ServiceClient client, int connectionGeneration) {
            this.client = client;
            connectionId = connectionGeneration;
        }

        @Override
        public final void onPostInitCompleteWithConnectionInfo(int connectionCode, IBinder binder, ConnectionInfo connectionInfo) {
            Preconditions.checkNotNull(client,
                    "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions.checkNotNull(connectionInfo);
            // Connection info is stored before the result is posted, so getConnectionFeatures sees
            // it by the time message 1 is handled.
            client.storeConnectionInfo(connectionInfo);
            onPostInitComplete(connectionCode, binder, connectionInfo.getExtras());
        }

        @Override
        public final void onPostInitComplete(int connectionCode, IBinder binder, Bundle bundle) {
            Preconditions.checkNotNull(client, "onPostInitComplete can be called only once per call to getRemoteService");
            client.postServiceMessage(connectionCode, binder, bundle, connectionId);
            client = null;
        }

        @Override
        public final void onAccountValidationComplete(int accountStatusCode, Bundle bundle) {
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        }
    }

    /**
     * Always built with Boolean.TRUE as its listener, so onCallback runs until clearListener sets
     * the listener to null.
     */
    abstract class StatusCallback extends ListenerHolder<Boolean> {
        public final int statusCode;
        public final Bundle extras;

        protected StatusCallback(int connectionCode, Bundle bundle) {
            super(Boolean.TRUE);
            statusCode = connectionCode;
            extras = bundle;
        }

        protected abstract boolean handleSuccess();

        protected abstract void onError(ConnectionResult connectionresult);

        @Override
        protected void onCallback(Boolean obj) {
            deliverResult(obj);
        }

        /**
         * SUCCESS calls handleSuccess, and a false return disconnects and reports INTERNAL_ERROR;
         * DEVELOPER_ERROR disconnects and throws; any other code disconnects and reports that code
         * with the PendingIntent stored under KEY_PENDING_INTENT in extras.
         */
        protected void deliverResult(Boolean result) {
            PendingIntent pendingIntent;
            if (result == null) {
                setState(STATE_DISCONNECTED, null);
                return;
            }
            if (statusCode == ConnectionResult.SUCCESS) {
                if (!handleSuccess()) {
                    setState(STATE_DISCONNECTED, null);
                    onError(new ConnectionResult(ConnectionResult.INTERNAL_ERROR, null));
                }
                return;
            }
            if (statusCode == ConnectionResult.DEVELOPER_ERROR) {
                setState(STATE_DISCONNECTED, null);
                throw new IllegalStateException("A fatal developer error has occurred. Check the logs for further information.");
            }
            setState(STATE_DISCONNECTED, null);
            if (extras != null) {
                pendingIntent = extras.getParcelable(KEY_PENDING_INTENT);
            } else {
                pendingIntent = null;
            }
            onError(new ConnectionResult(statusCode, pendingIntent));
        }

        /**
         * Nothing needs undoing when a status message is dropped.
         */
        @Override
        protected void onFailure() {}
    }

    public final class BindingCallback extends StatusCallback {
        public final IBinder binder;

        public BindingCallback(int connectionCode, IBinder binder, Bundle bundle) {
            super(connectionCode, bundle);
            this.binder = binder;
        }

        /**
         * Connects only if the binder's descriptor equals getServiceDescriptor,
         * createServiceInterface returns non-null, and the state is still one of the connecting
         * states. A RemoteException while reading the descriptor, or any of these checks failing,
         * returns false.
         */
        @Override
        protected final boolean handleSuccess() {
            boolean connected = false;
            String descriptor;
            try {
                descriptor = binder.getInterfaceDescriptor();
            } catch (RemoteException e) {
                return connected;
            }
            if (!getServiceDescriptor().equals(descriptor)) {
                String expected = getServiceDescriptor();
                (new StringBuilder(34 + String.valueOf(expected).length() + String.valueOf(descriptor).length())).append("service descriptor mismatch: ").append(expected).append(" vs. ").append(descriptor);
                return false;
            }
            T service = createServiceInterface(binder);
            if (service != null) {
                if (setStateIfCurrent(STATE_CONNECTING_REMOTE, STATE_CONNECTED, service) || setStateIfCurrent(STATE_CONNECTING_LOCAL, STATE_CONNECTED, service)) {
                    // Clearing the saved remote failure keeps a later local failure from reporting
                    // stale data.
                    connectionResult = null;
                    Bundle bundle = getConnectionHint();
                    if (connectionCallbacks != null) {
                        connectionCallbacks.onConnected(bundle);
                    }
                    connected = true;
                }
                return connected;
            } else
                return false;
        }

        /**
         * Reports the failure to connectionFailedListener rather than to
         * connectionProgressCallbacks, and records it for dump().
         */
        @Override
        protected final void onError(ConnectionResult connectionresult) {
            if (connectionFailedListener != null)
                connectionFailedListener.onConnectionFailed(connectionresult);
            recordLastFailure(connectionresult);
        }
    }
}
