/*
 * Holds three immutable strings and writes them to a Parcel as fields 1, 2 and 3 inside a
 * ParcelWriter header. StringTripleCreator reads them back by the same field ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelWriter;
import parcelutil.ParcelableBase;

public final class StringTriple extends ParcelableBase {
    public static final Parcelable.Creator<StringTriple> CREATOR = new StringTripleCreator();
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String first = this.first;
        // The position returned here must be passed to finishHeader after every field is written,
        // so the reader can find where this object ends.
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, first, false);
        ParcelWriter.writeString(dest, 2, this.second, false);
        ParcelWriter.writeString(dest, 3, this.third, false);
        ParcelWriter.finishHeader(dest, header);
    }

}
