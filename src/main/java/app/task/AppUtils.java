/*
 * Reads the fields of a safe-parceled object through static methods that pass their arguments to
 * Google Play services' SafeParcelReader and return its result. A creator calls
 * validateObjectHeader first to get the end position, then reads each field header and dispatches
 * on its id to a read or create method. It skips ids it does not know and finishes with
 * ensureAtEnd against that end. checkSize and its two variants add the size test for fixed-width
 * fields and fail with the library's ParseException.
 */
package app.task;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

/**
 * The safe-parcel reading steps the parcel creators call under these names; each hands on to the
 * library's SafeParcelReader (several names for the same step).
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Checks that the next header marks an object and returns the position where that object's
     * data ends, which ensureAtEnd later compares against.
     */
    public static int validateObjectHeader(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int readObjectEnd(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int readObjectHeader(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    /**
     * Throws ParseException unless the parcel's position is exactly end, so a creator that read
     * too much or too little fails instead of leaving the parcel misaligned.
     */
    public static void ensureAtEnd(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }
    public static void checkNoOverread(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }
    /**
     * Moves past the field whose header was just read, using the size stored in that header, so an
     * unknown id can be ignored.
     */
    public static void skipUnknownField(Parcel parcel, int header) { SafeParcelReader.skipUnknownField(parcel, header); }
    public static void skipField(Parcel parcel, int header) { SafeParcelReader.skipUnknownField(parcel, header); }
    public static int readSize(Parcel parcel, int header) { return SafeParcelReader.readSize(parcel, header); }
    public static int readFieldSize(Parcel parcel, int header) { return SafeParcelReader.readSize(parcel, header); }
    /**
     * readInt and readLong throw when the field size is not the one their type takes, while
     * readIntegerObject and readFloatObject return null for a zero-size field.
     */
    public static int readInt(Parcel parcel, int header) { return SafeParcelReader.readInt(parcel, header); }
    public static Integer readIntegerObject(Parcel parcel, int header) { return SafeParcelReader.readIntegerObject(parcel, header); }
    public static long readLong(Parcel parcel, int header) { return SafeParcelReader.readLong(parcel, header); }
    public static Float readFloatObject(Parcel parcel, int header) { return SafeParcelReader.readFloatObject(parcel, header); }
    public static boolean readBoolean(Parcel parcel, int header) { return SafeParcelReader.readBoolean(parcel, header); }
    /**
     * Returns null for a zero-size field and otherwise leaves the position at the end of the
     * field.
     */
    public static String createString(Parcel parcel, int header) { return SafeParcelReader.createString(parcel, header); }
    public static String readString(Parcel parcel, int header) { return SafeParcelReader.createString(parcel, header); }
    public static IBinder readIBinder(Parcel parcel, int header) { return SafeParcelReader.readIBinder(parcel, header); }
    public static Bundle createBundle(Parcel parcel, int header) { return SafeParcelReader.createBundle(parcel, header); }
    public static Bundle readBundle(Parcel parcel, int header) { return SafeParcelReader.createBundle(parcel, header); }
    public static byte[] createByteArray(Parcel parcel, int header) { return SafeParcelReader.createByteArray(parcel, header); }
    public static byte[] readByteArray(Parcel parcel, int header) { return SafeParcelReader.createByteArray(parcel, header); }
    public static ArrayList<String> createList(Parcel parcel, int header) { return SafeParcelReader.createStringList(parcel, header); }

    /**
     * creator builds the value from the field's bytes, and a zero-size field yields null without
     * calling it.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /** A fixed-size field (int/long/double/boolean) must have the size its type takes. */
    public static void checkSize(Parcel parcel, int size, int expected) {
        // Example: expected 4 with size 8 throws with the message "Expected size 4 got 8 (0x8)".
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /**
     * Reads the size out of header first, so callers pass the raw header rather than a size they
     * decoded.
     */
    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        checkSize(parcel, SafeParcelReader.readSize(parcel, header), expected);
    }

    public static void ensureSize(Parcel parcel, int size, int expected) {
        checkSize(parcel, size, expected);
    }
}
