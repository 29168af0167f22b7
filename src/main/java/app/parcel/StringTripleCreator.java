/*
 * Rebuilds a StringTriple from a Parcel written by StringTriple.writeToParcel, reading tagged
 * fields until the end position taken from the header. Fields may come in any order, and any id
 * that never appears leaves that string null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelReader;

public final class StringTripleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = ParcelReader.readString(parcel, header);
            } else if (fieldId == 2) {
                second = ParcelReader.readString(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                third = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringTriple(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringTriple[size];
    }
}
