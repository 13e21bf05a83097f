package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One verse of a chapter. Parcelable, so AdhyayDeep can hand the list to the swipe view in a
 * Bundle.
 */
public class Verse implements Parcelable {

    private final String text;

    public Verse(String text) {
        this.text = text;
    }

    /**
     * Reads exactly what writeToParcel writes: the one string is the whole state.
     */
    protected Verse(Parcel in) {
        text = in.readString();
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null text is written and read back as null.
        dest.writeString(text);
    }

    public static final Creator<Verse> CREATOR = new Creator<Verse>() {
        @Override
        public Verse createFromParcel(Parcel in) {
            return new Verse(in);
        }

        @Override
        public Verse[] newArray(int size) {
            return new Verse[size];
        }
    };
}
