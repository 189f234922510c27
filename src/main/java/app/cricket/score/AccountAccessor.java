/*
 * Defines a binder interface with one remote call, getAccount, plus a Stub that serves it and a
 * Proxy that calls it. On the serving side dispatchTransaction maps transaction code 2 to
 * getAccount and writes the account into the reply; on the calling side the Proxy sends code 2 and
 * reads the account back with Account.CREATOR. Both sides must agree on the descriptor string and
 * the code.
 */
package app.cricket.score;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service API for retrieving an account.
 */
public interface AccountAccessor extends IInterface {
  public abstract Account getAccount() throws RemoteException;

  /**
   * Binder stub for AccountAccessor.
   */
  public abstract static class Stub extends BaseStub implements AccountAccessor {
    public Stub() {
      super("com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public boolean dispatchTransaction(int transaction, Parcel inParcel, Parcel outParcel, int flags) throws RemoteException {
      switch(transaction) {
        case 2:
          Account account = getAccount();
          // The no-exception marker has to come before the account, because the reading side
          // checks exception status before it reads any payload.
          outParcel.writeNoException();
          ParcelUtils.writeParcelable(outParcel, account);
          return true;
      }
      return false;
    }

    public static AccountAccessor asInterface(IBinder binder) {
      // A null binder gives null. A same-process binder that already implements the interface is
      // returned directly, without any parceling.
      if(binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      if(iInterface instanceof AccountAccessor) {
        return (AccountAccessor)iInterface;
      }

      return new Proxy(binder);
    }

    public static final class Proxy extends BaseProxy implements AccountAccessor {
      Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
      }

      @Override
      public final Account getAccount() throws RemoteException {
        Parcel reply = transactAndReadException(2, obtainData());
        Account account = ParcelUtils.readParcelable(reply, Account.CREATOR);
        // The reply is recycled only after the account has been read out of it.
        reply.recycle();
        return account;
      }
    }
  }
}
