/*
 * Defines a binder interface with two remote calls: code 1 returns a certificate as an
 * IObjectWrapper, and code 2 returns an int certificate type. The Stub's dispatchTransaction runs
 * the matching local method, then writes a no-exception marker followed by the result. The Proxy
 * sends the same code and reads the reply back in that same order. asInterface returns a
 * same-process implementation directly and wraps any other binder in a Proxy.
 */
package app.cricket.score;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface CertificateAccessor
  extends IInterface
{
  public abstract IObjectWrapper getCertificate()
    throws RemoteException;

  public abstract int getCertificateType()
    throws RemoteException;

  public static abstract class Stub extends BaseStub
    implements CertificateAccessor
  {
    public Stub()
    {
      super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertificateAccessor asInterface(IBinder iBinder)
    {
      if (iBinder == null)
        return null;
      IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
      if (iInterface instanceof CertificateAccessor)
        return (CertificateAccessor)iInterface;
      return new Proxy(iBinder);
    }

    @Override
    public boolean dispatchTransaction(int transaction, Parcel inParcel, Parcel outParcel, int flags)
      throws RemoteException
    {
      // This starts out true, so only the default branch marks a transaction as not handled; that
      // branch covers every code other than 1 and 2.
      boolean handled = true;
      int certificateType;
      switch (transaction)
      {
        case 1:
          IObjectWrapper certificate = getCertificate();
          outParcel.writeNoException();
          // The wrapper is written as a binder object, not as flattened data, so the receiver can
          // call back into the same object.
          ParcelUtils.writeStrongInterface(outParcel, certificate);
          break;
        case 2:
          certificateType = getCertificateType();
          outParcel.writeNoException();
          outParcel.writeInt(certificateType);
          break;
        default:
          handled = false;
      }return handled;
    }

    public static final class Proxy extends BaseProxy
      implements CertificateAccessor
    {
      Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
      }

      @Override
      public final IObjectWrapper getCertificate() throws RemoteException
      {
        Parcel reply = transactAndReadException(1, obtainData());
        // Reads back the strong binder written by the stub's writeStrongInterface and wraps it as
        // an IObjectWrapper.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
      }

      @Override
      public final int getCertificateType()
        throws RemoteException
      {
        Parcel reply = transactAndReadException(2, obtainData());
        // The int is read right after the exception status, which mirrors the stub writing
        // writeNoException and then writeInt.
        int certificateType = reply.readInt();
        reply.recycle();
        return certificateType;
      }
    }
  }
}
