/*
 * Keeps lists of connection callbacks and connection-failure listeners, and delivers connection
 * success, suspension and failure events to them on a Handler's looper thread. Each delivery
 * copies its list under mLock and walks the copy. It calls only listeners that are still
 * registered, and stops early once the dispatcher is deactivated or eventCounter has moved on. A
 * callback registered while the provider reports a connection gets its own onConnected through a
 * what-1 message, and each event delivery first removes such pending messages. The three on...
 * methods must run on the Handler's looper, and listeners receive nothing until activate has been
 * called.
 */
package app.cricket.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionEventDispatcher implements Handler.Callback {
    public interface ConnectionProvider {
      boolean isConnected();
      Bundle getConnectionHint();
  }
    private final Handler mHandler;
    private final ArrayList<GoogleApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<GoogleApiClient.ConnectionCallbacks>();
    /**
     * Holds callbacks unregistered during a success or suspension pass. onConnectionSuccess skips
     * them, and both passes clear this list when they finish.
     */
    private final ArrayList<GoogleApiClient.ConnectionCallbacks> removedCallbacks = new ArrayList<GoogleApiClient.ConnectionCallbacks>();
    private final ArrayList<GoogleApiClient.OnConnectionFailedListener> connectionFailedListeners =
      new ArrayList<GoogleApiClient.OnConnectionFailedListener>();
    private final ConnectionProvider provider;
    /**
     * Volatile because it is written without mLock yet read inside delivery loops and
     * handleMessage.
     */
    private volatile boolean active = false;
    /**
     * Generation number. deactivate increments it, and a pass that sees a value different from the
     * one it started with stops at once. This means no stale events reach listeners, even if
     * activate is called again mid-pass.
     */
    private final AtomicInteger eventCounter = new AtomicInteger(0);
    /**
     * True only while a success or suspension pass is running. It makes
     * unregisterConnectionCallbacks record removals, and it lets onConnectionSuccess reject a
     * nested call.
     */
    private boolean dispatching = false;
    private final Object mLock = new Object();

    public ConnectionEventDispatcher(Looper looper, ConnectionProvider provider) {
      this.provider = provider;
      mHandler = new Handler(looper, this);
    }

    /**
     * The lock in onConnectionSuccess is taken again here; that is allowed because Java monitors
     * are reentrant for the same thread. The handler-thread precondition still applies.
     */
    protected final void replayConnected() {
      synchronized(mLock) {
        onConnectionSuccess(provider.getConnectionHint());
      }
    }

    public final boolean isActive() { return active; }

    public final void deactivate() {
      active = false;

      // The counter is bumped after active is cleared, so a running pass stops at its next check
      // even if activate follows immediately.
      eventCounter.incrementAndGet();
    }

    public final void activate() { active = true; }

    public final void registerConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
      Preconditions.checkNotNull(listener);
      synchronized(mLock) {
        if(connectionCallbacks.contains(listener)) {
          String valueOf = String.valueOf(listener);
          new StringBuilder(String.valueOf(valueOf).length() + 62).append(
            "registerConnectionCallbacks(): listener "
          ).append(valueOf).append(" is already registered");
        } else {
          connectionCallbacks.add(listener);
        }
      }
      // This is checked outside the lock. If the provider is already connected, the listener gets
      // onConnected later through message 1. A duplicate listener is not added twice, but it still
      // gets another message.
      if(provider.isConnected())
        mHandler.sendMessage(mHandler.obtainMessage(1, listener));
    }

    public final void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener)
    {
      Preconditions.checkNotNull(listener);
      synchronized(mLock) {
        if(connectionFailedListeners.contains(listener))
        {
          String valueOf = String.valueOf(listener);
          new StringBuilder(String.valueOf(valueOf).length() + 67).append(
            "registerConnectionFailedListener(): listener "
          ).append(valueOf).append(" is already registered");
        } else {
          connectionFailedListeners.add(listener);
        }
      }
    }

    public final boolean isConnectionCallbacksRegistered(GoogleApiClient.ConnectionCallbacks listener) {
      Preconditions.checkNotNull(listener);
      synchronized(mLock) {
        return connectionCallbacks.contains(listener);
      }
    }

    public final boolean isConnectionFailedListenerRegistered(GoogleApiClient.OnConnectionFailedListener listener) {
      Preconditions.checkNotNull(listener);
      synchronized(mLock) {
        return connectionFailedListeners.contains(listener);
      }
    }

    public final void unregisterConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
      Preconditions.checkNotNull(listener);
      synchronized(mLock) {
        // A removal made during a pass is also recorded in removedCallbacks, so
        // onConnectionSuccess can skip that listener even though it is still in the pass's
        // snapshot.
        if(!connectionCallbacks.remove(listener)) {
          String valueOf = String.valueOf(listener);
          new StringBuilder(String.valueOf(valueOf).length() + 52).append(
            "unregisterConnectionCallbacks(): listener "
          ).append(valueOf).append(" not found");
        } else if (dispatching) removedCallbacks.add(listener);
      }
    }

    public final void unregisterConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
      Preconditions.checkNotNull(listener);
      synchronized(mLock) {
        if(!connectionFailedListeners.remove(listener)) {
          String valueOf = String.valueOf(listener);
          new StringBuilder(String.valueOf(valueOf).length() + 57).append(
            "unregisterConnectionFailedListener(): listener "
          ).append(valueOf).append(" not found");
        }
      }
    }

    @Override
    public final boolean handleMessage(Message msg) {
      if(msg.what == 1) {
        GoogleApiClient.ConnectionCallbacks listener = (GoogleApiClient.ConnectionCallbacks) msg.obj;
        synchronized(mLock) {
          // The listener is called only if, when the message runs, the dispatcher is active, still
          // connected, and the listener is still registered. Unregistering between posting and
          // handling therefore drops the call.
          if(active && provider.isConnected() &&
            connectionCallbacks.contains(listener)) {
            listener.onConnected(provider.getConnectionHint());
          }
          return true;
        }
      } else {
        int i = msg.what;
        Log.wtf("GmsClientEvents", new StringBuilder(45).append(
          "Don't know how to handle message: ").append(i).toString(),
          new Exception()
        );

        return false;
      }
    }

    public final void onUnintentionalDisconnection(int cause) {
      Preconditions.checkArgument(
        Looper.myLooper() == mHandler.getLooper(),
        "onUnintentionalDisconnection must only be called on the Handler thread"
      );
      // Drops pending per-listener onConnected messages, so a listener registered just before the
      // disconnection does not receive a late onConnected.
      mHandler.removeMessages(1);
      synchronized(mLock)
      {
        dispatching = true;
        // Iterating a copy lets callbacks register or unregister listeners without a
        // ConcurrentModificationException. The contains check then skips any listener removed
        // mid-pass.
        ArrayList<GoogleApiClient.ConnectionCallbacks> snapshot = new ArrayList<GoogleApiClient.ConnectionCallbacks>(connectionCallbacks);
        int generation = eventCounter.get();
        Iterator<GoogleApiClient.ConnectionCallbacks> iterator = snapshot.iterator();
        do {
          if(!iterator.hasNext()) break;
          GoogleApiClient.ConnectionCallbacks callback = iterator.next();
          // This ends the whole pass rather than skipping one callback, once the dispatcher is
          // deactivated or the generation has changed.
          if(!active || eventCounter.get() != generation) break;
          if(connectionCallbacks.contains(callback)) callback.onConnectionSuspended(cause);
        } while(true);
        removedCallbacks.clear();
        dispatching = false;
      }
    }

    public final void onConnectionFailure(ConnectionResult connectionResult) {
      Preconditions.checkArgument(
        Looper.myLooper() == mHandler.getLooper(),
        "onConnectionFailure must only be called on the Handler thread"
      );
      mHandler.removeMessages(1);
      synchronized(mLock)
      {
        ArrayList<GoogleApiClient.OnConnectionFailedListener> snapshot = new ArrayList<GoogleApiClient.OnConnectionFailedListener>(connectionFailedListeners);
        int generation = eventCounter.get();
        for (GoogleApiClient.OnConnectionFailedListener listener : snapshot) {
          // Returns from the method, releasing mLock, as soon as deactivation or a generation
          // change is seen.
          if (!active || eventCounter.get() != generation) return;
          if (connectionFailedListeners.contains(listener)) listener.onConnectionFailed(connectionResult);
        }
      }
    }

    public final void onConnectionSuccess(Bundle connectionHint) {
      Preconditions.checkArgument(
        Looper.myLooper() == mHandler.getLooper(),
        "onConnectionSuccess must only be called on the Handler thread"
      );

      synchronized(mLock) {
        // A nested onConnectionSuccess from inside a callback fails this check. removedCallbacks
        // must also be empty, because each pass clears it before it finishes.
        Preconditions.checkState(!dispatching);
        mHandler.removeMessages(1);
        dispatching = true;
        Preconditions.checkState(removedCallbacks.size() == 0);
        ArrayList<GoogleApiClient.ConnectionCallbacks> snapshot = new ArrayList<GoogleApiClient.ConnectionCallbacks>(connectionCallbacks);
        int generation = eventCounter.get();
        for (GoogleApiClient.ConnectionCallbacks callback : snapshot) {
          // The pass also stops if the provider reports a disconnection partway through, so later
          // callbacks are not told about a connection that has gone.
          if (!active || !provider.isConnected() || eventCounter.get() != generation) break;
          if (removedCallbacks.contains(callback))
            continue;
          callback.onConnected(connectionHint);
        }
        removedCallbacks.clear();
        dispatching = false;
      }
    }
}
