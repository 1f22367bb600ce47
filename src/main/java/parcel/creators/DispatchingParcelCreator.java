/*
 * Rebuilds objects from a Parcel in one of twenty-nine layouts, chosen by the integer fixed when
 * the creator is constructed, with every value outside 0 to 28 sharing one default layout. Types 0
 * to 4, 13 to 17, 26 to 28 and the default branch use a tagged format. AppUtils first gives the
 * end position of the object, then each field starts with a header int whose low 16 bits name the
 * field, so fields may come in any order and absent ones keep local defaults. Types 6 to 12 and 18
 * to 25 read values by position instead, so reads must match the writer's order exactly, and type
 * 5 hands the parcel to Trace. newArray switches on the same value, so arrays match the objects
 * createFromParcel builds.
 */
package parcel.creators;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.zzp;
import com.google.android.gms.common.zzr;
import com.google.android.gms.common.zzt;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzac;
import com.google.firebase.perf.metrics.Trace;
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs;
import com.evrilin.data.api.dto.TemplateDto;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.decoration.line.LineDecoration;
import com.evrilin.design.base.decoration.space.SpaceDecoration;
import com.evrilin.design.base.group.Group;
import com.evrilin.design.base.group.card.CardGroup;
import com.evrilin.design.base.group.card.NestedCardGroup;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Message;
import com.evrilin.ui.automations.templates.domain.models.PromoInfoBo;
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo;
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo;
import com.evrilin.ui.livechat.conversation.base.presentation.AiLabelUndoRemoveAction;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateResult;
import com.evrilin.ui.profile.tags.select.SelectTagCause;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelParams;
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo;

import app.task.AppUtils;

import connect.ConnectChannelType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable.Creator for many result classes at once, and which class an instance
 * yields depends only on type.
 */
public final class DispatchingParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray, and is final, so an instance never
     * changes layout; values outside 0 to 28, negatives included, select the
     * CurrentLocationRequest layout.
     */
    public final int type;

    /**
     * No range check is made here, because an out-of-range type is not an error and simply maps to
     * the default branch.
     */
    public DispatchingParcelCreator(int type) {
        this.type = type;
    }

    // Locals read from safe-parcel fields are named after the field id they come from.
    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each branch consumes one object's data and returns it, and the parcel position advances
        // by what the branch read, so any later reads the caller makes start right after this
        // object.
        switch (this.type) {
            case 0: {
                // validateObjectHeader yields the end position of this object's data, and the loop
                // below runs only while dataPosition is before it, so an object with no fields
                // skips the loop and returns all the defaults.
                int end = AppUtils.validateObjectHeader(parcel);
                // These defaults are used when a field id never appears: 0 for the int and null
                // for the binders, the intent and the strings.
                int int1 = 0;
                IBinder binder2 = null;
                IBinder binder3 = null;
                PendingIntent pendingIntent4 = null;
                String string5 = null;
                String string6 = null;
                while (parcel.dataPosition() < end) {
                    // Each field begins with a header int, and casting it to char keeps its low 16
                    // bits as the field id, so 0x00200004 gives 4; the full header int is still
                    // passed to each reader.
                    int readInt = parcel.readInt();
                    // If a field id appears twice, it is read twice and the later value overwrites
                    // the earlier one.
                    switch ((char) readInt) {
                        case 1:
                            int1 = AppUtils.readInt(parcel, readInt);
                            break;
                        case 2:
                            binder2 = AppUtils.readIBinder(parcel, readInt);
                            break;
                        case 3:
                            binder3 = AppUtils.readIBinder(parcel, readInt);
                            break;
                        case 4:
                            pendingIntent4 = (PendingIntent) AppUtils.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 5:
                            string5 = AppUtils.createString(parcel, readInt);
                            break;
                        case 6:
                            string6 = AppUtils.createString(parcel, readInt);
                            break;
                        default:
                            // Unrecognized ids go to skipUnknownField instead of failing, so data
                            // carrying extra fields still decodes.
                            AppUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Called with the same end the loop stopped at, after all fields have been read.
                AppUtils.ensureAtEnd(parcel, end);
                // Constructor arguments follow field ids 1 through 6 in order.
                return new zzdb(int1, binder2, binder3, pendingIntent4, string5, string6);
            }
            case 1: {
                int end = AppUtils.validateObjectHeader(parcel);
                ArrayList clientIdentities = null;
                LocationRequest locationRequest = null;
                String string10 = null;
                String string13 = null;
                // Field 14 defaults to Long.MAX_VALUE rather than 0; the booleans default to false
                // and the list and strings to null.
                long long14 = Long.MAX_VALUE;
                boolean flag8 = false;
                boolean flag9 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            locationRequest = (LocationRequest) AppUtils.createParcelable(parcel, readInt, LocationRequest.CREATOR);
                            break;
                        case 5:
                            // Field 5 is a typed list built with ClientIdentity.CREATOR, and ids
                            // 2, 3, 4, 6 and 7 have no case, so they fall to the skip branch.
                            clientIdentities = AppUtils.createTypedList(parcel, readInt, ClientIdentity.CREATOR);
                            break;
                        // The char literals '\b', '\t', '\n', '\f' and '\r' equal 8, 9, 10, 12 and
                        // 13, matching the field ids they read.
                        case '\b':
                            flag8 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case '\t':
                            flag9 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case '\n':
                            string10 = AppUtils.createString(parcel, readInt);
                            break;
                        case 11:
                            flag11 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case '\f':
                            flag12 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case '\r':
                            string13 = AppUtils.createString(parcel, readInt);
                            break;
                        case 14:
                            long14 = AppUtils.readLong(parcel, readInt);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // The list is the second constructor argument although it is field 5, so argument
                // order is not field-id order here.
                return new zzdd(locationRequest, clientIdentities, flag8, flag9, string10, flag11, flag12, string13, long14);
            }
            case 2: {
                int end = AppUtils.validateObjectHeader(parcel);
                // int1 defaults to 1 rather than 0 when field 1 is absent.
                int int1 = 1;
                zzdd request2 = null;
                IBinder binder3 = null;
                IBinder binder5 = null;
                PendingIntent pendingIntent4 = null;
                IBinder binder6 = null;
                String string8 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            int1 = AppUtils.readInt(parcel, readInt);
                            break;
                        case 2:
                            // Field 2 holds a nested zzdd, the same class branch 1 builds, read
                            // through zzdd.CREATOR.
                            request2 = (zzdd) AppUtils.createParcelable(parcel, readInt, zzdd.CREATOR);
                            break;
                        case 3:
                            binder3 = AppUtils.readIBinder(parcel, readInt);
                            break;
                        case 4:
                            pendingIntent4 = (PendingIntent) AppUtils.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 5:
                            binder5 = AppUtils.readIBinder(parcel, readInt);
                            break;
                        case 6:
                            binder6 = AppUtils.readIBinder(parcel, readInt);
                            break;
                        // Id 7 shares the default label and is skipped; the '\b' case written
                        // after default is still reached for id 8, because a switch matches labels
                        // regardless of where they appear.
                        case 7:
                        default:
                            AppUtils.skipUnknownField(parcel, readInt);
                            break;
                        case '\b':
                            string8 = AppUtils.createString(parcel, readInt);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Argument order differs from field order, since binder5 is passed before
                // pendingIntent4.
                return new zzdf(int1, request2, binder3, binder5, pendingIntent4, binder6, string8);
            }
            case 3: {
                int end = AppUtils.validateObjectHeader(parcel);
                SharedList sharedDefault = SharedListDefaults.defaultValue;
                // features starts as ListDefaults.defaultList and is replaced only when field 8 is
                // present.
                List features = ListDefaults.defaultList;
                String string3 = null;
                String string4 = null;
                String string6 = null;
                zzd nested7 = null;
                int int1 = 0;
                int int2 = 0;
                int int5 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            int1 = AppUtils.readInt(parcel, readInt);
                            break;
                        case 2:
                            int2 = AppUtils.readInt(parcel, readInt);
                            break;
                        case 3:
                            string3 = AppUtils.createString(parcel, readInt);
                            break;
                        case 4:
                            string4 = AppUtils.createString(parcel, readInt);
                            break;
                        case 5:
                            int5 = AppUtils.readInt(parcel, readInt);
                            break;
                        case 6:
                            string6 = AppUtils.createString(parcel, readInt);
                            break;
                        case 7:
                            // Field 7 nests another zzd, the same type this branch builds, decoded
                            // through zzd.CREATOR.
                            nested7 = (zzd) AppUtils.createParcelable(parcel, readInt, zzd.CREATOR);
                            break;
                        case '\b':
                            features = AppUtils.createTypedList(parcel, readInt, Feature.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // string6 is passed before int5, and features before nested7, so these arguments
                // are not in field-id order.
                return new zzd(int1, int2, string3, string4, string6, int5, features, nested7);
            }
            case 4: {
                int end = AppUtils.validateObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Only field 1 is recognized and every other id is skipped, so status stays
                    // null when field 1 is absent.
                    if (((char) readInt) != 1) {
                        AppUtils.skipUnknownField(parcel, readInt);
                    } else {
                        status = (Status) AppUtils.createParcelable(parcel, readInt, Status.CREATOR);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzg(status);
            }
            case 5:
                // Trace reads the parcel itself, given true and null as its extra arguments, and
                // nothing in this branch limits how much it consumes.
                return new Trace(parcel, true, null);
            case 6:
                // Four ints in a row; Java evaluates constructor arguments left to right, so the
                // first int read becomes the first argument.
                return new LineDecoration(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 7:
                // The TemplateDto is read inline through its CREATOR, with no class name before it
                // as readParcelable would expect.
                return new SelectTemplateResult(TemplateDto.CREATOR.createFromParcel(parcel));
            case 8:
                // Uses the same four-int positional layout as LineDecoration, read in
                // left-to-right argument order.
                return new SpaceDecoration(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 9: {
                // Count-prefixed list: a negative count makes new ArrayList throw
                // IllegalArgumentException, and a count of 0 gives an empty list with no further
                // reads.
                int size = parcel.readInt();
                ArrayList pages = new ArrayList(size);
                for (int index = 0; index != size; index++) {
                    // Each element goes through readParcelable with StoryPageBo's class loader, so
                    // each element's class comes from the name stored in the parcel.
                    pages.add(parcel.readParcelable(StoryPageBo.class.getClassLoader()));
                }
                return new StoryPageBo(pages);
            }
            case 10: {
                String readString = parcel.readString();
                Parcelable readParcelable = parcel.readParcelable(TextWithIconItemVs.class.getClassLoader());
                // These casts throw ClassCastException if the stored parcelable is of another
                // type, while a null parcelable passes the cast unchanged.
                Decoration decoration = (Decoration) parcel.readParcelable(TextWithIconItemVs.class.getClassLoader());
                Group group = (Group) parcel.readParcelable(TextWithIconItemVs.class.getClassLoader());
                TextValue textValue = (TextValue) parcel.readParcelable(TextWithIconItemVs.class.getClassLoader());
                Integer integerValue;
                // A nullable Integer is stored as a presence int followed by the value, so [1, 42]
                // gives 42, and [0] gives null after consuming a single int.
                if (parcel.readInt() != 0) {
                    integerValue = Integer.valueOf(parcel.readInt());
                } else {
                    integerValue = null;
                }
                ImageValue imageValue = (ImageValue) parcel.readParcelable(TextWithIconItemVs.class.getClassLoader());
                TextValue secondTextValue = (TextValue) parcel.readParcelable(TextWithIconItemVs.class.getClassLoader());
                // The boolean is stored as an int, and any nonzero value reads as true, not only
                // 1.
                boolean flag = parcel.readInt() != 0;
                return new TextWithIconItemVs(readString, readParcelable, decoration, group, textValue, integerValue, imageValue, secondTextValue, flag);
            }
            case 11: {
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                // The ColorValue is read inside the argument list after the five strings have been
                // evaluated, so it must be the last value in this layout.
                return new PromoInfoBo(firstString, secondString, thirdString, fourthString, fifthString, (ColorValue) parcel.readParcelable(PromoInfoBo.class.getClassLoader()));
            }
            case 12: {
                // Layout: a long, three strings, a ColorValue, a count-prefixed list, a boolean
                // int, and then an inline PromoInfoBo.
                long readLong = parcel.readLong();
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                ColorValue colorValue = (ColorValue) parcel.readParcelable(QuickCampaignBo.class.getClassLoader());
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                for (int index = 0; index != size; index++) {
                    items.add(parcel.readParcelable(QuickCampaignBo.class.getClassLoader()));
                }
                boolean flag = parcel.readInt() != 0;
                // PromoInfoBo.CREATOR runs as the last argument, after every other read, so its
                // data must directly follow the boolean int with no class name before it.
                return new QuickCampaignBo(readLong, firstString, secondString, thirdString, colorValue, items, flag, PromoInfoBo.CREATOR.createFromParcel(parcel));
            }
            case 13: {
                int end = AppUtils.validateObjectHeader(parcel);
                Integer integer5 = null;
                PendingIntent pendingIntent3 = null;
                String string4 = null;
                int int2 = 0;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Uses the same header-then-id scheme as the switch branches, written as an if
                    // chain in which the negated test sends every id other than 1 to 5 to the skip
                    // branch.
                    char field = (char) readInt;
                    if (field == 1) {
                        int1 = AppUtils.readInt(parcel, readInt);
                    } else if (field == 2) {
                        int2 = AppUtils.readInt(parcel, readInt);
                    } else if (field == 3) {
                        pendingIntent3 = (PendingIntent) AppUtils.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (field == 4) {
                        string4 = AppUtils.createString(parcel, readInt);
                    } else if (field != 5) {
                        AppUtils.skipUnknownField(parcel, readInt);
                    } else {
                        // Field 5 is read as an Integer object rather than an int, and the local
                        // stays null when field 5 is absent.
                        integer5 = AppUtils.readIntegerObject(parcel, readInt);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // integer5 is passed last, after string4, matching field-id order 1 to 5.
                return new ConnectionResult(int1, int2, pendingIntent3, string4, integer5);
            }
            case 14: {
                int end = AppUtils.validateObjectHeader(parcel);
                int int2 = 0;
                // long3 defaults to -1 rather than 0 when field 3 is absent.
                long long3 = -1;
                String string1 = null;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    // The chain tests 1 and 2 directly, then its inverted tests send 3 to readLong
                    // and 4 to readBoolean; any other id is skipped.
                    if (field == 1) {
                        string1 = AppUtils.createString(parcel, readInt);
                    } else if (field == 2) {
                        int2 = AppUtils.readInt(parcel, readInt);
                    } else if (field != 3) {
                        if (field != 4) {
                            AppUtils.skipUnknownField(parcel, readInt);
                        } else {
                            flag4 = AppUtils.readBoolean(parcel, readInt);
                        }
                    } else {
                        long3 = AppUtils.readLong(parcel, readInt);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new Feature(string1, int2, long3, flag4);
            }
            case 15: {
                int end = AppUtils.validateObjectHeader(parcel);
                String string1 = null;
                boolean flag2 = false;
                boolean flag3 = false;
                IBinder binder4 = null;
                boolean flag5 = false;
                boolean flag6 = false;
                // No local exists for field 7, so that id is skipped along with unknown ones.
                boolean flag8 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            string1 = AppUtils.createString(parcel, readInt);
                            break;
                        case 2:
                            flag2 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            flag3 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case 4:
                            binder4 = AppUtils.readIBinder(parcel, readInt);
                            break;
                        case 5:
                            flag5 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            flag6 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case 7:
                        default:
                            AppUtils.skipUnknownField(parcel, readInt);
                            break;
                        case '\b':
                            flag8 = AppUtils.readBoolean(parcel, readInt);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Seven values come from ids 1 to 8, because id 7 contributes nothing.
                return new zzp(string1, flag2, flag3, binder4, flag5, flag6, flag8);
            }
            case 16: {
                int end = AppUtils.validateObjectHeader(parcel);
                String string2 = null;
                boolean flag1 = false;
                int int3 = 0;
                int int4 = 0;
                // long5 defaults to -1, while the boolean and ints default to false and 0.
                long long5 = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        flag1 = AppUtils.readBoolean(parcel, readInt);
                    } else if (field == 2) {
                        string2 = AppUtils.createString(parcel, readInt);
                    } else if (field == 3) {
                        int3 = AppUtils.readInt(parcel, readInt);
                    } else if (field != 4) {
                        if (field != 5) {
                            AppUtils.skipUnknownField(parcel, readInt);
                        } else {
                            long5 = AppUtils.readLong(parcel, readInt);
                        }
                    } else {
                        int4 = AppUtils.readInt(parcel, readInt);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 5 in order.
                return new zzr(flag1, string2, int3, int4, long5);
            }
            case 17: {
                int end = AppUtils.validateObjectHeader(parcel);
                String string1 = null;
                IBinder binder2 = null;
                boolean flag3 = false;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        string1 = AppUtils.createString(parcel, readInt);
                    } else if (field == 2) {
                        // Field 2 is kept as a raw IBinder and passed on unchanged.
                        binder2 = AppUtils.readIBinder(parcel, readInt);
                    } else if (field == 3) {
                        flag3 = AppUtils.readBoolean(parcel, readInt);
                    } else if (field != 4) {
                        AppUtils.skipUnknownField(parcel, readInt);
                    } else {
                        flag4 = AppUtils.readBoolean(parcel, readInt);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzt(string1, binder2, flag3, flag4);
            }
            case 18: {
                String readString = parcel.readString();
                // Layout: a string, a ColorValue, five ints and a second ColorValue, which is read
                // inside the argument list after the ints.
                ColorValue colorValue = (ColorValue) parcel.readParcelable(CardGroup.class.getClassLoader());
                int firstInt = parcel.readInt();
                int secondInt = parcel.readInt();
                int thirdInt = parcel.readInt();
                int fourthInt = parcel.readInt();
                int fifthInt = parcel.readInt();
                return new CardGroup(readString, colorValue, firstInt, secondInt, thirdInt, fourthInt, fifthInt, (ColorValue) parcel.readParcelable(CardGroup.class.getClassLoader()));
            }
            case 19: {
                String readString = parcel.readString();
                // Count-prefixed list: a negative count throws IllegalArgumentException from new
                // ArrayList, and 0 yields an empty list.
                int size = parcel.readInt();
                ArrayList cardGroups = new ArrayList(size);
                for (int index = 0; index != size; index++) {
                    // Elements are read inline through CardGroup.CREATOR, so no class name
                    // precedes each one, unlike with readParcelable.
                    cardGroups.add(CardGroup.CREATOR.createFromParcel(parcel));
                }
                return new NestedCardGroup(readString, cardGroups);
            }
            case 20: {
                // Three strings in positional order, each of which may come back null if null was
                // written.
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                return new LocationSuggestionBo(firstString, secondString, thirdString);
            }
            case 21:
                // Two longs, read left to right into the first and second constructor arguments.
                return new AiLabelUndoRemoveAction(parcel.readLong(), parcel.readLong());
            case 22: {
                // The conversation id is read inline through its CREATOR, while the channel goes
                // through readParcelable and is then cast to ChannelId, which throws
                // ClassCastException for any other type.
                ConversationBo.Id conversationId = ConversationBo.Id.CREATOR.createFromParcel(parcel);
                Parcelable channelParcelable = parcel.readParcelable(ConversationParams.class.getClassLoader());
                // Optional message id: a zero int means null and nothing more is read, and a
                // nonzero int is followed by the id's own data.
                Message.Id messageId = parcel.readInt() != 0 ? Message.Id.CREATOR.createFromParcel(parcel) : null;
                boolean flag = parcel.readInt() != 0;
                return new ConversationParams(conversationId, (ChannelId) channelParcelable, messageId, flag);
            }
            case 23:
                // Seven booleans, each stored as an int and mapped by position, so swapping two on
                // either side silently swaps their meaning instead of failing.
                return new MessageSendParams(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            case 24:
                // The enum is stored by name, and Enum.valueOf throws NullPointerException for a
                // null string and IllegalArgumentException for a name with no matching constant.
                return SelectTagCause.valueOf(parcel.readString());
            case 25: {
                // The channel type uses the same by-name encoding and fails the same way on a
                // missing or unknown name; the string after it may be null.
                ConnectChannelType channelType = ConnectChannelType.valueOf(parcel.readString());
                String readString = parcel.readString();
                return new ConnectChannelParams(channelType, readString);
            }
            case 26: {
                int end = AppUtils.validateObjectHeader(parcel);
                int int1 = 0;
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    // Id 1 is an int and id 2 a string, so int1 stays 0 and string2 stays null
                    // when they are absent.
                    if (field == 1) {
                        int1 = AppUtils.readInt(parcel, readInt);
                    } else if (field != 2) {
                        AppUtils.skipUnknownField(parcel, readInt);
                    } else {
                        string2 = AppUtils.createString(parcel, readInt);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new Scope(int1, string2);
            }
            case 27: {
                int end = AppUtils.validateObjectHeader(parcel);
                int int1 = 0;
                String string2 = null;
                PendingIntent pendingIntent3 = null;
                ConnectionResult connectionResult4 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        int1 = AppUtils.readInt(parcel, readInt);
                    } else if (field == 2) {
                        string2 = AppUtils.createString(parcel, readInt);
                    } else if (field == 3) {
                        pendingIntent3 = (PendingIntent) AppUtils.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        AppUtils.skipUnknownField(parcel, readInt);
                    } else {
                        // Field 4 nests a ConnectionResult, the type branch 13 builds, decoded
                        // through ConnectionResult.CREATOR.
                        connectionResult4 = (ConnectionResult) AppUtils.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new Status(int1, string2, pendingIntent3, connectionResult4);
            }
            case 28: {
                int end = AppUtils.validateObjectHeader(parcel);
                // Both ints default to 1 and both longs to -1 when their fields are absent.
                long long3 = -1;
                int int1 = 1;
                int int2 = 1;
                long long4 = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        int1 = AppUtils.readInt(parcel, readInt);
                    } else if (field == 2) {
                        int2 = AppUtils.readInt(parcel, readInt);
                    } else if (field == 3) {
                        long3 = AppUtils.readLong(parcel, readInt);
                    } else if (field != 4) {
                        AppUtils.skipUnknownField(parcel, readInt);
                    } else {
                        long4 = AppUtils.readLong(parcel, readInt);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 4 in order.
                return new zzac(int1, int2, long3, long4);
            }
            // Reached for every type not listed above, including negative values and values above
            // 28.
            default: {
                int end = AppUtils.validateObjectHeader(parcel);
                // workSource starts as a new empty WorkSource, so it is non-null even without
                // field 6; int3 defaults to 102 and both long fields to Long.MAX_VALUE.
                WorkSource workSource = new WorkSource();
                long long1 = Long.MAX_VALUE;
                long long4 = Long.MAX_VALUE;
                int int3 = 102;
                String string8 = null;
                zzd nested9 = null;
                int int2 = 0;
                boolean flag5 = false;
                int int7 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            long1 = AppUtils.readLong(parcel, readInt);
                            break;
                        case 2:
                            int2 = AppUtils.readInt(parcel, readInt);
                            break;
                        case 3:
                            int3 = AppUtils.readInt(parcel, readInt);
                            break;
                        case 4:
                            long4 = AppUtils.readLong(parcel, readInt);
                            break;
                        case 5:
                            flag5 = AppUtils.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            workSource = (WorkSource) AppUtils.createParcelable(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 7:
                            int7 = AppUtils.readInt(parcel, readInt);
                            break;
                        case '\b':
                            string8 = AppUtils.createString(parcel, readInt);
                            break;
                        case '\t':
                            // Field 9 nests a zzd, the type branch 3 builds.
                            nested9 = (zzd) AppUtils.createParcelable(parcel, readInt, zzd.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Constructor order differs from field ids, because int7 and string8 come before
                // workSource, which is id 6.
                return new CurrentLocationRequest(long1, int2, int3, long4, flag5, int7, string8, workSource, nested9);
            }
        }
    }

    /**
     * Returns an array of length i whose element class matches what createFromParcel builds for
     * the same type, with every slot null; a negative i throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        // Each case must stay aligned with the matching case in createFromParcel, so a new layout
        // needs a case in both switches, since an unmatched value falls silently to
        // CurrentLocationRequest.
        switch (this.type) {
            case 0:
                return new zzdb[i];
            case 1:
                return new zzdd[i];
            case 2:
                return new zzdf[i];
            case 3:
                return new zzd[i];
            case 4:
                return new zzg[i];
            case 5:
                return new Trace[i];
            case 6:
                return new LineDecoration[i];
            case 7:
                return new SelectTemplateResult[i];
            case 8:
                return new SpaceDecoration[i];
            case 9:
                return new StoryPageBo[i];
            case 10:
                return new TextWithIconItemVs[i];
            case 11:
                return new PromoInfoBo[i];
            case 12:
                return new QuickCampaignBo[i];
            case 13:
                return new ConnectionResult[i];
            case 14:
                return new Feature[i];
            case 15:
                return new zzp[i];
            case 16:
                return new zzr[i];
            case 17:
                return new zzt[i];
            case 18:
                return new CardGroup[i];
            case 19:
                return new NestedCardGroup[i];
            case 20:
                return new LocationSuggestionBo[i];
            case 21:
                return new AiLabelUndoRemoveAction[i];
            case 22:
                return new ConversationParams[i];
            case 23:
                return new MessageSendParams[i];
            case 24:
                return new SelectTagCause[i];
            case 25:
                return new ConnectChannelParams[i];
            case 26:
                return new Scope[i];
            case 27:
                return new Status[i];
            case 28:
                return new zzac[i];
            default:
                // Mirrors the default branch of createFromParcel, so any type outside 0 to 28 gets
                // CurrentLocationRequest arrays.
                return new CurrentLocationRequest[i];
        }
    }
}
