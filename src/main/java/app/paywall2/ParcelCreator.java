/*
 * Rebuilds twenty kinds of parcelable objects: the int given to the constructor picks the branch
 * in both createFromParcel and newArray, so the two switches must map each number to the same
 * class. Cases 0, 1, 3 and 4 read fields positionally with plain Parcel calls. Cases 2, 5, 6 and
 * 18 and the default hand the parcel to the type's own Parcel constructor. Cases 7 to 17 read a
 * tagged object whose fields carry an id in the low 16 bits of a header int, using AppUtils. The
 * two static writers emit that tagged layout for the shapes read by cases 11 and 16.
 */
package app.paywall2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzoq;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;
import com.evrilin.design.value.ColorStateValue;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.TextStyle;
import com.evrilin.design.value.TextValue;
import com.evrilin.domain.LatitudeLongitude;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessParams;
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo;
import com.evrilin.ui.menu.CustomMenuArgs;

import app.task.AppUtils;

import java.util.ArrayList;

import app.util6.AppHelpers;

import app.billing.purchase.PlanTier;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * The branch selector, fixed at construction, so one instance only ever builds one class; any
     * value outside 0 to 18, negatives included, reaches the default branch in both switches.
     */
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                // The tier travels as its enum constant name; Enum.valueOf throws
                // IllegalArgumentException for an unknown name and NullPointerException if the
                // string read is null.
                return new SubscriptionSuccessParams(PlanTier.valueOf(parcel.readString()));
            case 1:
                // Java evaluates arguments left to right, so the coordinate object is read first,
                // then the two strings in argument order; the writer must use the same order.
                return new RecentLocationBo(LatitudeLongitude.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
            case 2:
                // The ExoPlayer metadata types in this switch read their own fields in their
                // Parcel constructors, so their format is defined there rather than in this
                // method.
                return new EventMessage(parcel);
            case 3:
                // Each nullable Integer is a flag int, followed by a value int only when the flag
                // is nonzero; for example ints 1, 14, 0 give 14 and then null, and reading
                // continues with the three parcelables, each loaded with TextStyle's class loader.
                return new TextStyle(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (ColorValue) parcel.readParcelable(TextStyle.class.getClassLoader()), (ColorValue) parcel.readParcelable(TextStyle.class.getClassLoader()), (ColorStateValue) parcel.readParcelable(TextStyle.class.getClassLoader()));
            case 4: {
                String string = parcel.readString();
                TextValue textValue = (TextValue) parcel.readParcelable(CustomMenuArgs.class.getClassLoader());
                TextValue textValue2 = (TextValue) parcel.readParcelable(CustomMenuArgs.class.getClassLoader());
                // A count followed by that many parcelables; a count of 0 gives an empty list, and
                // a negative count makes the ArrayList constructor throw IllegalArgumentException
                // before the loop runs.
                int i = parcel.readInt();
                ArrayList arrayList = new ArrayList(i);
                for (int i2 = 0; i2 != i; i2++) {
                    arrayList.add(parcel.readParcelable(CustomMenuArgs.class.getClassLoader()));
                }
                return new CustomMenuArgs(string, textValue, textValue2, arrayList);
            }
            case 5:
                return new PictureFrame(parcel);
            case 6:
                return new VorbisComment(parcel);
            case 7: {
                // The returned position marks where this object's data ends, and the loop reads
                // one field per pass until dataPosition reaches it. Fields may therefore arrive in
                // any order, a repeated id overwrites the earlier value, and an id never sent
                // keeps the default set here.
                int end = AppUtils.validateObjectHeader(parcel);
                long field1 = 0;
                long field3 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header, which hold the field
                    // id; each reader is still handed the whole header int.
                    char c = (char) header;
                    if (c == 1) {
                        field1 = AppUtils.readLong(parcel, header);
                    } else if (c == 2) {
                        field2 = AppUtils.readInt(parcel, header);
                    } else if (c != 3) {
                        // Unknown ids go to skipUnknownField, so objects carrying extra fields
                        // still read; every tagged case below follows this pattern.
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        field3 = AppUtils.readLong(parcel, header);
                    }
                }
                // Called only after the loop exits, with the same end value the object header
                // gave.
                AppUtils.ensureAtEnd(parcel, end);
                return new zzaf(field1, field2, field3);
            }
            case 8: {
                int end = AppUtils.validateObjectHeader(parcel);
                boolean field6 = false;
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                String field2 = null;
                String field3 = null;
                zzpl field4 = null;
                String field7 = null;
                zzbg field8 = null;
                zzbg field10 = null;
                zzbg field12 = null;
                // No branch handles id 1, so a field under it is skipped; ids 2 to 12 each have
                // one reader, with ids 4, 8, 10 and 12 decoded through the nested types' own
                // CREATOR objects.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = AppUtils.createString(parcel, header);
                            break;
                        case 3:
                            field3 = AppUtils.createString(parcel, header);
                            break;
                        case 4:
                            field4 = (zzpl) AppUtils.createParcelable(parcel, header, zzpl.CREATOR);
                            break;
                        case 5:
                            field5 = AppUtils.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = AppUtils.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = AppUtils.createString(parcel, header);
                            break;
                        case 8:
                            field8 = (zzbg) AppUtils.createParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        case 9:
                            field9 = AppUtils.readLong(parcel, header);
                            break;
                        case 10:
                            field10 = (zzbg) AppUtils.createParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        case 11:
                            field11 = AppUtils.readLong(parcel, header);
                            break;
                        case 12:
                            field12 = (zzbg) AppUtils.createParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 12, not the declaration order above.
                return new zzah(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 9: {
                int end = AppUtils.validateObjectHeader(parcel);
                Bundle field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read into the Bundle; if it is absent, the object is built with
                    // null.
                    if (((char) header) != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        field1 = AppUtils.createBundle(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzao(field1);
            }
            case 10: {
                int end = AppUtils.validateObjectHeader(parcel);
                Bundle field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Unlike case 9, the Bundle here sits under id 2; a Bundle sent under id 1
                    // would be skipped, leaving null.
                    if (((char) header) != 2) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        field2 = AppUtils.createBundle(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzbe(field2);
            }
            case 11: {
                // Ids and types match writeEventParams below: a string under 2, a nested object
                // under 3, a string under 4 and a long under 5. Changing one side without the
                // other breaks the round trip.
                int end = AppUtils.validateObjectHeader(parcel);
                long field5 = 0;
                String field2 = null;
                zzbe field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = AppUtils.createString(parcel, header);
                    } else if (c == 3) {
                        field3 = (zzbe) AppUtils.createParcelable(parcel, header, zzbe.CREATOR);
                    } else if (c == 4) {
                        field4 = AppUtils.createString(parcel, header);
                    } else if (c != 5) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        field5 = AppUtils.readLong(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzbg(field2, field3, field4, field5);
            }
            case 12: {
                int end = AppUtils.validateObjectHeader(parcel);
                String field1 = null;
                long field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = AppUtils.createString(parcel, header);
                    } else if (c == 2) {
                        field2 = AppUtils.readLong(parcel, header);
                    } else if (c != 3) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        field3 = AppUtils.readInt(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzoh(field1, field2, field3);
            }
            case 13: {
                int end = AppUtils.validateObjectHeader(parcel);
                long field1 = 0;
                byte[] field2 = null;
                String field3 = null;
                Bundle field4 = null;
                String field7 = null;
                long field6 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = AppUtils.readLong(parcel, header);
                            break;
                        case 2:
                            field2 = AppUtils.createByteArray(parcel, header);
                            break;
                        case 3:
                            field3 = AppUtils.createString(parcel, header);
                            break;
                        case 4:
                            field4 = AppUtils.createBundle(parcel, header);
                            break;
                        case 5:
                            field5 = AppUtils.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = AppUtils.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = AppUtils.createString(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Constructor arguments follow id order, so field5, an int, comes before field6, a
                // long, even though they are declared the other way round.
                return new zzom(field1, field2, field3, field4, field5, field6, field7);
            }
            case 14: {
                int end = AppUtils.validateObjectHeader(parcel);
                ArrayList<Integer> field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        // readSize yields the field's byte length, and start is where its payload
                        // begins; size 0 means a null list rather than an empty one, and nothing
                        // further is read.
                        int size = AppUtils.readSize(parcel, header);
                        int start = parcel.dataPosition();
                        if (size == 0) {
                            field1 = null;
                        } else {
                            field1 = new ArrayList<>();
                            // The payload is a count followed by that many ints; for example, size
                            // 12 holds count 2 and two values.
                            int count = parcel.readInt();
                            for (int i = 0; i < count; i++) {
                                field1.add(Integer.valueOf(parcel.readInt()));
                            }
                            // Jumping to start plus size, rather than trusting the count, keeps
                            // the next header aligned: with size 16 and count 2 only 12 bytes are
                            // read, and the jump skips the remaining 4.
                            parcel.setDataPosition(start + size);
                        }
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzoo(field1);
            }
            case 15: {
                int end = AppUtils.validateObjectHeader(parcel);
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        // Each element is rebuilt through zzom.CREATOR, so the element format is
                        // whatever that creator reads.
                        field1 = AppUtils.createTypedList(parcel, header, zzom.CREATOR);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzoq(field1);
            }
            case 16: {
                int end = AppUtils.validateObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                String field6 = null;
                Double field8 = null;
                String field7 = null;
                Float field5 = null;
                Long field4 = null;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = AppUtils.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = AppUtils.createString(parcel, header);
                            break;
                        case 3:
                            field3 = AppUtils.readLong(parcel, header);
                            break;
                        case 4:
                            // Ids 4 and 8 hold nullable boxed values: size 0 gives null, otherwise
                            // the size is checked against 8 bytes before reading.
                            // writeUserProperty writes neither header when its value is null, so
                            // both an absent id and size 0 come back as null.
                            int longSize = AppUtils.readSize(parcel, header);
                            if (longSize == 0) {
                                field4 = null;
                            } else {
                                AppUtils.checkSize(parcel, longSize, 8);
                                field4 = Long.valueOf(parcel.readLong());
                            }
                            break;
                        case 5:
                            // Id 5 is a nullable Float read by a helper; writeUserProperty never
                            // writes id 5, so objects it produced come back with null here.
                            field5 = AppUtils.readFloatObject(parcel, header);
                            break;
                        case 6:
                            field6 = AppUtils.createString(parcel, header);
                            break;
                        case 7:
                            field7 = AppUtils.createString(parcel, header);
                            break;
                        case 8:
                            int doubleSize = AppUtils.readSize(parcel, header);
                            if (doubleSize == 0) {
                                field8 = null;
                            } else {
                                AppUtils.checkSize(parcel, doubleSize, 8);
                                field8 = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 8, the same ids writeUserProperty uses for each field.
                return new zzpl(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            case 17: {
                int end = AppUtils.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                long field6 = 0;
                long field7 = 0;
                String field8 = null;
                // Several ids start from non-zero defaults that an absent id keeps: ids 9 and 16
                // are true, id 11 is -2147483648, id 30 is 100, and ids 25, 26, 31 and 36 are an
                // empty string rather than null.
                boolean field9 = true;
                boolean field10 = false;
                long field11 = -2147483648L;
                String field12 = null;
                long field14 = 0;
                int field15 = 0;
                boolean field16 = true;
                boolean field18 = false;
                Boolean field21 = null;
                long field22 = 0;
                ArrayList field23 = null;
                String field25 = "";
                String field26 = "";
                String field27 = null;
                boolean field28 = false;
                long field29 = 0;
                int field30 = 100;
                String field31 = "";
                int field32 = 0;
                long field34 = 0;
                String field35 = null;
                String field36 = "";
                long field37 = 0;
                int field38 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 13, 17, 19, 20, 24 and 33 have no branch and are skipped like unknown
                    // ids.
                    switch ((char) header) {
                        case 2:
                            field2 = AppUtils.createString(parcel, header);
                            break;
                        case 3:
                            field3 = AppUtils.createString(parcel, header);
                            break;
                        case 4:
                            field4 = AppUtils.createString(parcel, header);
                            break;
                        case 5:
                            field5 = AppUtils.createString(parcel, header);
                            break;
                        case 6:
                            field6 = AppUtils.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = AppUtils.readLong(parcel, header);
                            break;
                        case 8:
                            field8 = AppUtils.createString(parcel, header);
                            break;
                        case 9:
                            field9 = AppUtils.readBoolean(parcel, header);
                            break;
                        case 10:
                            field10 = AppUtils.readBoolean(parcel, header);
                            break;
                        case 11:
                            field11 = AppUtils.readLong(parcel, header);
                            break;
                        case 12:
                            field12 = AppUtils.createString(parcel, header);
                            break;
                        case 14:
                            field14 = AppUtils.readLong(parcel, header);
                            break;
                        case 15:
                            field15 = AppUtils.readInt(parcel, header);
                            break;
                        case 16:
                            field16 = AppUtils.readBoolean(parcel, header);
                            break;
                        case 18:
                            field18 = AppUtils.readBoolean(parcel, header);
                            break;
                        case 21:
                            // A nullable Boolean stored as an int: size 0 gives null, otherwise 4
                            // bytes are read, where any nonzero value, for example 2, reads as
                            // true.
                            int booleanSize = AppUtils.readSize(parcel, header);
                            if (booleanSize == 0) {
                                field21 = null;
                            } else {
                                AppUtils.checkSize(parcel, booleanSize, 4);
                                field21 = Boolean.valueOf(parcel.readInt() != 0);
                            }
                            break;
                        case 22:
                            field22 = AppUtils.readLong(parcel, header);
                            break;
                        case 23:
                            field23 = AppUtils.createList(parcel, header);
                            break;
                        case 25:
                            field25 = AppUtils.createString(parcel, header);
                            break;
                        case 26:
                            field26 = AppUtils.createString(parcel, header);
                            break;
                        case 27:
                            field27 = AppUtils.createString(parcel, header);
                            break;
                        case 28:
                            field28 = AppUtils.readBoolean(parcel, header);
                            break;
                        case 29:
                            field29 = AppUtils.readLong(parcel, header);
                            break;
                        case 30:
                            field30 = AppUtils.readInt(parcel, header);
                            break;
                        case 31:
                            field31 = AppUtils.createString(parcel, header);
                            break;
                        // These character labels are ids by code point: ' ' is 32, '"' is 34, '#'
                        // is 35, '$' is 36, '%' is 37 and '&' is 38, matching the variable
                        // numbers.
                        case ' ':
                            field32 = AppUtils.readInt(parcel, header);
                            break;
                        case '\"':
                            field34 = AppUtils.readLong(parcel, header);
                            break;
                        case '#':
                            field35 = AppUtils.createString(parcel, header);
                            break;
                        case '$':
                            field36 = AppUtils.createString(parcel, header);
                            break;
                        case '%':
                            field37 = AppUtils.readLong(parcel, header);
                            break;
                        case '&':
                            field38 = AppUtils.readInt(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // The 31 arguments follow ascending id order, leaving out ids that have no branch.
                return new zzr(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field21, field22, field23, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38);
            }
            case 18:
                return new IcyHeaders(parcel);
            // Covers every value not matched above, not only 19.
            default:
                return new IcyInfo(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Mirrors createFromParcel's mapping so each array holds the class its branch builds; a
        // negative length makes Java throw NegativeArraySizeException.
        switch (type) {
            case 0:
                return new SubscriptionSuccessParams[i];
            case 1:
                return new RecentLocationBo[i];
            case 2:
                return new EventMessage[i];
            case 3:
                return new TextStyle[i];
            case 4:
                return new CustomMenuArgs[i];
            case 5:
                return new PictureFrame[i];
            case 6:
                return new VorbisComment[i];
            case 7:
                return new zzaf[i];
            case 8:
                return new zzah[i];
            case 9:
                return new zzao[i];
            case 10:
                return new zzbe[i];
            case 11:
                return new zzbg[i];
            case 12:
                return new zzoh[i];
            case 13:
                return new zzom[i];
            case 14:
                return new zzoo[i];
            case 15:
                return new zzoq[i];
            case 16:
                return new zzpl[i];
            case 17:
                return new zzr[i];
            case 18:
                return new IcyHeaders[i];
            default:
                return new IcyInfo[i];
        }
    }

    /**
     * Writes an event in the tagged layout that case 11 reads; i is the parcelable flags value
     * passed on to the nested object under id 3.
     */
    public static void writeEventParams(zzbg event, Parcel parcel, int i) {
        // The position returned here must go to finishObjectHeader after the last field, so the
        // two calls bracket every field write; both writers pass the same 20293 argument.
        int start = AppHelpers.beginObjectHeader(parcel, 20293);
        AppHelpers.writeString(parcel, 2, event.zza);
        AppHelpers.writeParcelable(parcel, 3, event.zzb, i);
        AppHelpers.writeString(parcel, 4, event.zzc);
        // The long is written by hand: an explicit header with id 5 and size 8, then the 8 bytes
        // of the long itself.
        AppHelpers.writeHeader(parcel, 5, 8);
        parcel.writeLong(event.zzd);
        AppHelpers.finishObjectHeader(parcel, start);
    }

    /**
     * Writes a user property in the layout that case 16 reads; it takes no flags parameter because
     * it writes no nested parcelable.
     */
    public static void writeUserProperty(zzpl property, Parcel parcel) {
        int start = AppHelpers.beginObjectHeader(parcel, 20293);
        // Fixed-width values get a header giving their byte size: 4 for the int here, and 8 for
        // the longs and the double below.
        AppHelpers.writeHeader(parcel, 1, 4);
        parcel.writeInt(property.zza);
        AppHelpers.writeString(parcel, 2, property.zzb);
        AppHelpers.writeHeader(parcel, 3, 8);
        parcel.writeLong(property.zzc);
        Long l = property.zzd;
        // A null Long writes no header at all, so the reader leaves id 4 at its null default; the
        // Double under id 8 below works the same way.
        if (l != null) {
            AppHelpers.writeHeader(parcel, 4, 8);
            parcel.writeLong(l.longValue());
        }
        AppHelpers.writeString(parcel, 6, property.zze);
        AppHelpers.writeString(parcel, 7, property.zzf);
        Double d = property.zzg;
        if (d != null) {
            AppHelpers.writeHeader(parcel, 8, 8);
            parcel.writeDouble(d.doubleValue());
        }
        // Must come after every field, with the start value from beginObjectHeader.
        AppHelpers.finishObjectHeader(parcel, start);
    }
}
