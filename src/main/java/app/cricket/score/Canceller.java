/*
 * Binder interface exposing a single cancel call, which may throw RemoteException.
 */
package app.cricket.score;

import android.os.IInterface;
import android.os.RemoteException;

public interface Canceller
  extends IInterface
{
  public abstract void cancel()
    throws RemoteException;
}
