/*
 * Binds services through the Context and records each connection whose bind succeeded. Unbinding
 * removes a connection from the record before calling unbindService. releaseAll unbinds everything
 * still recorded and empties the set. The set is guarded by its own lock.
 */
package app.cricket.score;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.HashSet;
import java.util.Set;

/**
 * ServiceBinder that binds through Context.bindService and keeps each live connection, so
 * releaseAll can unbind them.
 */
final class ServiceBinderImpl extends ServiceBinder {
    private final Context context;
    /**
     * Holds only connections whose bindService returned true; guarded by synchronizing on the set
     * itself.
     */
    private final Set<ServiceConnection> connections = new HashSet<>();

    ServiceBinderImpl(Context context) {
        this.context = context;
    }

    @Override
    protected boolean bindInternal(ServiceAddress address, ServiceConnection connection, String callingPkg) {
        // A false result records nothing, so there is nothing to unbind later.
        boolean bound = context.bindService(address.toIntent(context), connection, address.getFlags());
        if (bound) {
            synchronized (connections) {
                connections.add(connection);
            }
        }
        return bound;
    }

    @Override
    protected void unbindInternal(ServiceAddress address, ServiceConnection connection, String callingPkg) {
        synchronized (connections) {
            // A connection that was never bound or is already released is skipped, because
            // unbindService throws IllegalArgumentException for an unknown connection.
            if (!connections.remove(connection)) {
                return;
            }
        }
        // Called outside the lock, after the connection has been removed from the set.
        context.unbindService(connection);
    }

    @Override
    public void releaseAll() {
        // Unbinds and clears under one lock, so a concurrent bind or unbind cannot interleave.
        synchronized (connections) {
            for (ServiceConnection connection : connections) {
                context.unbindService(connection);
            }
            connections.clear();
        }
    }
}
