/*
 * Builds the request in a fluent style. The client version is fixed in the constructor, and each
 * optional setter returns this for chaining. writeToParcel writes the fields in a fixed order:
 * version, package, scopes, extras, account, accessor, client features, then API features. The
 * receiver of the parcel must read them back in that same order. Setters that are never called
 * leave their field null, and the parcel carries that null.
 */
package app.cricket.score;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * The request ServiceClient sends to the service broker; written into the broker call's parcel.
 */
public final class GetServiceRequest implements Parcelable {
    /**
     * Set once at construction and always written first.
     */
    private final int clientVersion;
    private String packageName;
    private Scope[] scopes;
    private Bundle extras;
    private Account account;
    private AccountAccessor accountAccessor;
    private Feature[] clientFeatures;
    private Feature[] apiFeatures;

    public GetServiceRequest(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public GetServiceRequest setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public GetServiceRequest setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public GetServiceRequest setScopes(Set<Scope> scopes) {
        // Copies the set into an array in its iteration order. An empty set gives an empty array,
        // and a null set throws NullPointerException.
        this.scopes = scopes.toArray(new Scope[0]);
        return this;
    }

    public GetServiceRequest setAccount(Account account) {
        this.account = account;
        return this;
    }

    public GetServiceRequest setAccountAccessor(AccountAccessor accountAccessor) {
        this.accountAccessor = accountAccessor;
        return this;
    }

    public GetServiceRequest setClientFeatures(Feature[] clientFeatures) {
        this.clientFeatures = clientFeatures;
        return this;
    }

    public GetServiceRequest setApiFeatures(Feature[] apiFeatures) {
        this.apiFeatures = apiFeatures;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(clientVersion);
        parcel.writeString(packageName);
        parcel.writeTypedArray(scopes, flags);
        parcel.writeBundle(extras);
        ParcelUtils.writeParcelable(parcel, account);
        // The accessor goes out as a binder interface, so the receiving process gets a handle it
        // can call back through.
        ParcelUtils.writeStrongInterface(parcel, accountAccessor);
        parcel.writeTypedArray(clientFeatures, flags);
        parcel.writeTypedArray(apiFeatures, flags);
    }
}
