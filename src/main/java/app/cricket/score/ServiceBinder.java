/*
 * Provides a single process-wide binder front end, created lazily. It turns a component name, or
 * an intent action with an optional package and flags, into a ServiceAddress. That address is
 * handed to the subclass's bindInternal or unbindInternal, together with the connection and
 * calling package. ServiceAddress is the value key for a binding: equals and hashCode cover
 * action, package, component and flags. toIntent builds either an action intent limited to a
 * package or an explicit component intent. Bind and unbind calls need matching arguments so both
 * resolve to equal addresses.
 */
package app.cricket.score;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public abstract class ServiceBinder {
  /**
   * These are the flags for every overload that has no flags argument. They create the service on
   * bind and tie its importance to the client's activity.
   */
  public static final int BIND_FLAGS = Context.BIND_AUTO_CREATE | Context.BIND_ADJUST_WITH_ACTIVITY;
  private static ServiceBinder instance = null;
  private static final Object lock = new Object();
  public static ServiceBinder getInstance(Context context) {
    // The lock ensures only one ServiceBinderImpl is created. Later calls ignore their context and
    // return that first instance.
    synchronized (lock)
    {
      if (instance == null)
        instance = new ServiceBinderImpl(context.getApplicationContext());
      return instance;
    }
  }

  protected abstract boolean bindInternal(ServiceAddress address, ServiceConnection connection, String callingPkg);

  public boolean bind(ComponentName componentName, ServiceConnection connection, String callingPkg)
  {
    return bindInternal(new ServiceAddress(componentName, BIND_FLAGS), connection, callingPkg);
  }

  public boolean bind(String action, ServiceConnection connection, String callingPkg)
  {
    return bindInternal(new ServiceAddress(action, BIND_FLAGS), connection, callingPkg);
  }

  public boolean bind(String action, String packageName, int bindingFlags, ServiceConnection connection, String callingPkg)
  {
    return bindInternal(new ServiceAddress(action, packageName, bindingFlags), connection, callingPkg);
  }

  public boolean bind(String action, String packageName, ServiceConnection connection, String callingPkg)
  {
    // Delegates with BIND_FLAGS, so it yields the same address as passing those flags explicitly
    // to the five-argument overload.
    return bind(action, packageName, BIND_FLAGS, connection, callingPkg);
  }

  protected abstract void unbindInternal(ServiceAddress address, ServiceConnection connection, String callingPkg);

  public void unbind(ComponentName componentName, ServiceConnection connection, String callingPkg)
  {
    unbindInternal(new ServiceAddress(componentName, BIND_FLAGS), connection, callingPkg);
  }

  public void unbind(String action, ServiceConnection connection, String callingPkg)
  {
    unbindInternal(new ServiceAddress(action, BIND_FLAGS), connection, callingPkg);
  }

  public void unbind(String action, String packageName, int bindingFlags, ServiceConnection connection, String callingPkg)
  {
    unbindInternal(new ServiceAddress(action, packageName, bindingFlags), connection, callingPkg);
  }

  public void unbind(String action, String packageName, ServiceConnection connection, String callingPkg)
  {
    unbind(action, packageName, BIND_FLAGS, connection, callingPkg);
  }
  public abstract void releaseAll();

  public static final class ServiceAddress
  {
    private final String action;
    private final String packageName;
    private final ComponentName componentName;
    private final int flags;

    public ServiceAddress(String action, int flags)
    {
      this.action = Preconditions.checkNotEmpty(action);
      // An action-only address is pinned to the Play services package, so toIntent sets a package
      // for every action address.
      packageName = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE;
      componentName = null;
      this.flags = flags;
    }

    public ServiceAddress(String action, String packageName, int flags)
    {
      this.action = Preconditions.checkNotEmpty(action);
      this.packageName = Preconditions.checkNotEmpty(packageName);
      componentName = null;
      this.flags = flags;
    }

    public ServiceAddress(ComponentName componentName, int flags)
    {
      // Component addresses leave action and package null. toIntent and toString both check
      // whether action is null to tell the two kinds apart.
      action = null;
      packageName = null;
      this.componentName = Preconditions.checkNotNull(componentName);
      this.flags = flags;
    }

    public final int getFlags()
    {
      return flags;
    }

    public final Intent toIntent(Context paramContext)
    {
      if (action != null)
        return new Intent(action).setPackage(packageName);
      return new Intent().setComponent(componentName);
    }

    @Override
    public final boolean equals(Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ServiceAddress))
        return false;

      ServiceAddress o = (ServiceAddress)other;
      // Flags take part in equality, so the same action bound with different flags gives a
      // distinct address. Objects.equal treats two nulls as equal.
      return (Objects.equal(action, o.action)) && (Objects.equal(packageName, o.packageName)) && (Objects.equal(componentName, o.componentName)) && (flags == o.flags);
    }

    public final String getAction() {
      return action;
    }

    public final ComponentName getComponentName()
    {
      return componentName;
    }

    public final String getPackage()
    {
      return packageName;
    }

    @Override
    public final int hashCode()
    {
      // Hashes the same four fields that equals compares, so equal addresses get equal hash codes.
      return Objects.hashCode(action, packageName, componentName, flags);
    }

    @Override
    public final String toString()
    {
      if (action == null) {
        // Component addresses print as package/class through flattenToString. Action addresses
        // print only the action, without the package.
        return componentName.flattenToString();
      }
      return action;
    }
  }
}
