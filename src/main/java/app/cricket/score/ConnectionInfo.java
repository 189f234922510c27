/*
 * Carries a Bundle of extras and an array of Feature through a binder Parcel. writeToParcel writes
 * the bundle and then the array, and CREATOR reads them back in that same order. The writer and
 * the reader must therefore change together.
 */
package app.cricket.score;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

/**
 * What the service side reports with a completed connection: extras and the features it offers.
 */
public final class ConnectionInfo implements Parcelable {
    private final Bundle extras;
    private final Feature[] features;

    public ConnectionInfo(Bundle extras, Feature[] features) {
        this.extras = extras;
        this.features = features;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Feature[] getFeatures() {
        return features;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
        // A null array is written as such and read back by createTypedArray as null.
        parcel.writeTypedArray(features, flags);
    }

    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel parcel) {
            // Giving this class's loader lets the bundle rebuild values whose classes belong to
            // the app.
            return new ConnectionInfo(parcel.readBundle(ConnectionInfo.class.getClassLoader()), parcel.createTypedArray(Feature.CREATOR));
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };
}
