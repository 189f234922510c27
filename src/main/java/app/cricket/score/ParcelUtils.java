package app.cricket.score;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers of the binder classes. A parcelable travels as a presence flag (1 or 0) followed
 * by its contents.
 */
public final class ParcelUtils {
    private ParcelUtils() {}

    /**
     * Writes 0 for null, else 1 and then the contents. readParcelable must read the same layout,
     * or every later field shifts.
     */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Reads the flag first; on 0 nothing more is consumed and null is returned.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // null writes a null binder, which readStrongBinder returns as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
