/*
 * Rebuilds objects of thirty different types from an Android Parcel, with the type chosen by the
 * kind value fixed when a ParcelCreator is constructed. Kinds 0 through 21, except 6, read a
 * tagged layout. AppUtils.readObjectEnd gives an end position. A loop then reads an int header,
 * takes its low 16 bits as a field id, and either reads that field through an AppUtils reader or
 * passes it to skipField. AppUtils.ensureAtEnd is called with the same end afterwards. Kind 6 and
 * kinds 22 and above read values in a fixed order or hand the parcel to the target type's own
 * constructor. newArray uses the same kind-to-type mapping, so the two switches must be changed
 * together.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzaw;
import com.google.android.gms.fido.fido2.api.common.zzbc;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.material.badge.BadgeState$State;
import com.evrilin.common.presentation.AlertDialogParams;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.group.Group;
import com.evrilin.design.value.TextValue;
import com.evrilin.ui.action.Action;
import com.evrilin.ui.dev.presentation.edittextitem.EditTextItemVs;
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentType;
import com.evrilin.ui.profile.sequences.select.SelectSequenceCause;

import app.task.AppUtils;

import init.InitTask;

import java.util.ArrayList;

import bytestring.BytesValue;
import bytestring.BytesFactory;

/**
 * Parcelable.Creator shared by several types; {@code kind} selects which type is created.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the target type in both createFromParcel and newArray. Values 0 to 28 match listed
     * cases; any other value, including negative ones, falls to the SelectSequenceCause default in
     * both methods.
     */
    public final int kind;

    /**
     * The kind is stored without a range check, so an unlisted value still produces a working
     * creator that always builds SelectSequenceCause values.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current data position. In the tagged kinds the
     * read loop only stops once dataPosition is no longer below end, so the next read in the
     * parcel starts after this object's fields.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case builds and returns one object; none falls through to the next case, so adding
        // a kind means adding both a case here and a matching case in newArray.
        switch (kind) {
            case 0: {
                // The returned end bounds this object's fields. The loop relies on every reader
                // and on skipField advancing dataPosition toward end; a reader that did not move
                // the position would keep the loop spinning on the same header.
                int end = AppUtils.readObjectEnd(parcel);
                Integer algorithm = null;
                String type = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id, so a
                    // header of 0x00080003 selects id 3, the algorithm field, while the full
                    // header is still passed to the reader.
                    switch ((char) header) {
                        case 2:
                            type = AppUtils.readString(parcel, header);
                            break;
                        case 3:
                            algorithm = AppUtils.readIntegerObject(parcel, header);
                            break;
                        // Ids other than 2 and 3, including 1, are skipped rather than rejected,
                        // so a parcel carrying extra fields still parses.
                        default:
                            AppUtils.skipField(parcel, header);
                            break;
                    }
                }
                // Runs after the loop has consumed every field up to end, with the same end value
                // that bounded the loop.
                AppUtils.ensureAtEnd(parcel, end);
                // A field that never appears keeps its null start value, so a parcel without id 3
                // yields a null algorithm. The constructor takes type before algorithm, which
                // matches id order 2 then 3.
                return new PublicKeyCredentialParameters(type, algorithm);
            }
            case 1: {
                int end = AppUtils.readObjectEnd(parcel);
                String id = null;
                String name = null;
                String icon = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        id = AppUtils.readString(parcel, header);
                    } else if (fieldId == 3) {
                        name = AppUtils.readString(parcel, header);
                    } else if (fieldId != 4) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        icon = AppUtils.readString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialRpEntity(id, name, icon);
            }
            case 2: {
                int end = AppUtils.readObjectEnd(parcel);
                byte[] id = null;
                String name = null;
                String icon = null;
                String displayName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // The id field is read as raw bytes, while name, icon and displayName at
                        // ids 3 to 5 are strings.
                        id = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId == 3) {
                        name = AppUtils.readString(parcel, header);
                    } else if (fieldId == 4) {
                        icon = AppUtils.readString(parcel, header);
                    } else if (fieldId != 5) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        displayName = AppUtils.readString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Absent fields reach the constructor as null; the argument order follows ids 2 to
                // 5.
                return new PublicKeyCredentialUserEntity(id, name, icon, displayName);
            }
            case 3: {
                int end = AppUtils.readObjectEnd(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read; every other id, including any other string field, is
                    // skipped.
                    if (((char) header) != 1) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        value = AppUtils.readString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzaw(value);
            }
            case 4: {
                int end = AppUtils.readObjectEnd(parcel);
                String status = null;
                String id = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Status comes from id 2 and id from id 3; both default to null when missing.
                    if (fieldId == 2) {
                        status = AppUtils.readString(parcel, header);
                    } else if (fieldId != 3) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        id = AppUtils.readString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new TokenBinding(status, id);
            }
            case 5: {
                int end = AppUtils.readObjectEnd(parcel);
                // Starts as false, so a parcel with no id 1 field yields a disabled extension.
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        enabled = AppUtils.readBoolean(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new UserVerificationMethodExtension(enabled);
            }
            case 6: {
                // Unlike the tagged kinds, this reads one plain string with no header, end
                // position or skip loop.
                String value = parcel.readString();
                UserVerificationRequirement userVerificationRequirement = null;
                try {
                    userVerificationRequirement = UserVerificationRequirement.fromString(value);
                } catch (zzbc e) {
                    InitTask.handleException(e);
                }
                return userVerificationRequirement;
            }
            case 7: {
                int end = AppUtils.readObjectEnd(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        // The list's elements are built through UvmEntry.CREATOR. When id 1 is
                        // missing, entries stays null and UvmEntries receives null rather than an
                        // empty list.
                        entries = AppUtils.readTypedList(parcel, header, UvmEntry.CREATOR);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new UvmEntries(entries);
            }
            case 8: {
                int end = AppUtils.readObjectEnd(parcel);
                // All three values default to 0 when their field is absent.
                int intValue = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intValue = AppUtils.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // Each short is stored as a 4-byte int, so the field size is checked
                        // against 4 before the int is read. The cast then keeps only the low 16
                        // bits: a stored 70000 becomes 4464, and 65535 becomes -1.
                        AppUtils.checkFieldSize(parcel, header, 4);
                        firstShort = (short) parcel.readInt();
                    } else if (fieldId != 3) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        // The same size check and narrowing as id 2 apply to id 3.
                        AppUtils.checkFieldSize(parcel, header, 4);
                        secondShort = (short) parcel.readInt();
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new UvmEntry(intValue, firstShort, secondShort);
            }
            case 9: {
                int end = AppUtils.readObjectEnd(parcel);
                UvmEntries uvmEntries = null;
                zzf tag2Output = null;
                AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
                zzh tag4Output = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Each nested object is read through its own type's CREATOR and cast to
                        // that type; the cast would fail if the CREATOR returned another type.
                        uvmEntries = (UvmEntries) AppUtils.readParcelable(parcel, header, UvmEntries.CREATOR);
                    } else if (fieldId == 2) {
                        tag2Output = (zzf) AppUtils.readParcelable(parcel, header, zzf.CREATOR);
                    } else if (fieldId == 3) {
                        authenticationExtensionsCredPropsOutputs = (AuthenticationExtensionsCredPropsOutputs) AppUtils.readParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (fieldId == 4) {
                        tag4Output = (zzh) AppUtils.readParcelable(parcel, header, zzh.CREATOR);
                    } else if (fieldId != 5) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        // Id 5 is the only plain string among these outputs; ids 1 to 4 are nested
                        // parcelables.
                        text = AppUtils.readString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Any of the five outputs may be null when its id is missing from the parcel.
                return new AuthenticationExtensionsClientOutputs(uvmEntries, tag2Output, authenticationExtensionsCredPropsOutputs, tag4Output, text);
            }
            case 10: {
                int end = AppUtils.readObjectEnd(parcel);
                FidoAppIdExtension fidoAppIdExtension = null;
                zzs tag3Extension = null;
                UserVerificationMethodExtension userVerificationMethodExtension = null;
                zzz tag5Extension = null;
                zzab tag6Extension = null;
                zzad tag7Extension = null;
                zzu tag8Extension = null;
                zzag tag9Extension = null;
                GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
                zzak tag11Extension = null;
                zzaw tag12Extension = null;
                zzai tag13Extension = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 13 map one-to-one onto twelve extension slots. Id 1 and any id
                    // above 13 go to skipField.
                    switch ((char) header) {
                        case 2:
                            fidoAppIdExtension = (FidoAppIdExtension) AppUtils.readParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            tag3Extension = (zzs) AppUtils.readParcelable(parcel, header, zzs.CREATOR);
                            break;
                        case 4:
                            userVerificationMethodExtension = (UserVerificationMethodExtension) AppUtils.readParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            tag5Extension = (zzz) AppUtils.readParcelable(parcel, header, zzz.CREATOR);
                            break;
                        case 6:
                            tag6Extension = (zzab) AppUtils.readParcelable(parcel, header, zzab.CREATOR);
                            break;
                        case 7:
                            tag7Extension = (zzad) AppUtils.readParcelable(parcel, header, zzad.CREATOR);
                            break;
                        case 8:
                            tag8Extension = (zzu) AppUtils.readParcelable(parcel, header, zzu.CREATOR);
                            break;
                        case 9:
                            tag9Extension = (zzag) AppUtils.readParcelable(parcel, header, zzag.CREATOR);
                            break;
                        case 10:
                            googleThirdPartyPaymentExtension = (GoogleThirdPartyPaymentExtension) AppUtils.readParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            tag11Extension = (zzak) AppUtils.readParcelable(parcel, header, zzak.CREATOR);
                            break;
                        case 12:
                            // Id 12 is read with zzaw.CREATOR, the same type that kind 3 builds.
                            tag12Extension = (zzaw) AppUtils.readParcelable(parcel, header, zzaw.CREATOR);
                            break;
                        case 13:
                            tag13Extension = (zzai) AppUtils.readParcelable(parcel, header, zzai.CREATOR);
                            break;
                        default:
                            AppUtils.skipField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // The constructor arguments follow field order from id 2 up to id 13, so a
                // reordered argument list would put extensions into the wrong slots.
                return new AuthenticationExtensions(fidoAppIdExtension, tag3Extension, userVerificationMethodExtension, tag5Extension, tag6Extension, tag7Extension, tag8Extension, tag9Extension, googleThirdPartyPaymentExtension, tag11Extension, tag12Extension, tag13Extension);
            }
            case 11: {
                int end = AppUtils.readObjectEnd(parcel);
                // Defaults to false when id 1 is missing, as in kind 5.
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        enabled = AppUtils.readBoolean(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new AuthenticationExtensionsCredPropsOutputs(enabled);
            }
            case 12: {
                int end = AppUtils.readObjectEnd(parcel);
                // bytesValue is never assigned in this case, so it stays null and only serves as
                // the value for a missing second field.
                BytesValue bytesValue = null;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstBytes = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId != 2) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        secondBytes = AppUtils.readByteArray(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Each present array goes to BytesFactory.copyOf together with its own length. A
                // missing id 1 gives null as the first argument, and a missing id 2 gives the null
                // bytesValue as the second.
                return new zzf(firstBytes == null ? null : BytesFactory.copyOf(firstBytes.length, firstBytes), secondBytes != null ? BytesFactory.copyOf(secondBytes.length, secondBytes) : bytesValue);
            }
            case 13: {
                int end = AppUtils.readObjectEnd(parcel);
                // As in kind 12, this variable is never assigned and only stands for a missing
                // byte field.
                BytesValue bytesValue = null;
                boolean flag = false;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = AppUtils.readBoolean(parcel, header);
                    } else if (fieldId != 2) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        bytes = AppUtils.readByteArray(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // flag defaults to false. A missing id 2 passes the null bytesValue, otherwise the
                // array goes through BytesFactory.copyOf with its full length.
                return new zzh(flag, bytes != null ? BytesFactory.copyOf(bytes.length, bytes) : bytesValue);
            }
            case 14: {
                int end = AppUtils.readObjectEnd(parcel);
                byte[] keyHandle = null;
                byte[] clientData = null;
                byte[] authenticatorData = null;
                byte[] signature = null;
                byte[] userHandle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // All five response parts are byte arrays at ids 2 to 6. Any part missing from
                    // the parcel stays null, userHandle included.
                    if (fieldId == 2) {
                        keyHandle = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId == 3) {
                        clientData = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId == 4) {
                        authenticatorData = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId == 5) {
                        signature = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId != 6) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        userHandle = AppUtils.readByteArray(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new AuthenticatorAssertionResponse(keyHandle, clientData, authenticatorData, signature, userHandle);
            }
            case 15: {
                int end = AppUtils.readObjectEnd(parcel);
                byte[] keyHandle = null;
                byte[] clientData = null;
                byte[] attestationObject = null;
                String[] transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        keyHandle = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId == 3) {
                        clientData = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId == 4) {
                        attestationObject = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId != 5) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        // Unlike the other readers, the string array is read by hand. The field
                        // size comes first, then the current position is saved so that the field's
                        // extent can be restored afterwards.
                        int size = AppUtils.readFieldSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        // A zero size means nothing was written for this field, so no array is
                        // read and transports stays null.
                        if (size == 0) {
                            transports = null;
                        } else {
                            transports = parcel.createStringArray();
                            // Moves the position to exactly the end of the field, whatever
                            // createStringArray consumed. For example, a field starting at
                            // position 100 with size 24 resumes at 124, which keeps the loop
                            // aligned with the next header.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new AuthenticatorAttestationResponse(keyHandle, clientData, attestationObject, transports);
            }
            case 16: {
                int end = AppUtils.readObjectEnd(parcel);
                // Both codes default to 0 when their field is missing.
                int internalErrorCode = 0;
                int errorCode = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        errorCode = AppUtils.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        message = AppUtils.readString(parcel, header);
                    } else if (fieldId != 4) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        // Id 4 supplies internalErrorCode even though the constructor takes it
                        // last. errorCode comes from id 2 and message from id 3.
                        internalErrorCode = AppUtils.readInt(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // The argument order here is errorCode, message, internalErrorCode, which differs
                // from the order the variables are declared in above.
                return new AuthenticatorErrorResponse(errorCode, message, internalErrorCode);
            }
            case 17: {
                int end = AppUtils.readObjectEnd(parcel);
                String attachment = null;
                String userVerification = null;
                String residentKey = null;
                // A boxed Boolean keeps three states: null when id 3 is absent or empty, and true
                // or false when it is present.
                Boolean requireResidentKey = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        attachment = AppUtils.readString(parcel, header);
                    } else if (fieldId == 3) {
                        int size = AppUtils.readFieldSize(parcel, header);
                        // A zero-size field is read as "not set", which is different from false.
                        if (size == 0) {
                            requireResidentKey = null;
                        } else {
                            // A present value must occupy 4 bytes; any non-zero int becomes true,
                            // so a stored 2 counts as true just as 1 does.
                            AppUtils.checkSize(parcel, size, 4);
                            requireResidentKey = parcel.readInt() != 0;
                        }
                    } else if (fieldId == 4) {
                        userVerification = AppUtils.readString(parcel, header);
                    } else if (fieldId != 5) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        residentKey = AppUtils.readString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // The constructor wants requireResidentKey second, between attachment and
                // userVerification, although it is field 3 and userVerification is field 4.
                return new AuthenticatorSelectionCriteria(attachment, requireResidentKey, userVerification, residentKey);
            }
            case 18: {
                int end = AppUtils.readObjectEnd(parcel);
                long longValue = 0;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is the only long read in this class. The three byte arrays at
                        // ids 2 to 4 follow in that order.
                        longValue = AppUtils.readLong(parcel, header);
                    } else if (fieldId == 2) {
                        firstBytes = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId == 3) {
                        secondBytes = AppUtils.readByteArray(parcel, header);
                    } else if (fieldId != 4) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        thirdBytes = AppUtils.readByteArray(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzq(longValue, firstBytes, secondBytes, thirdBytes);
            }
            case 19: {
                int end = AppUtils.readObjectEnd(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        // The list elements come from zzq.CREATOR, the type kind 18 builds. A
                        // missing id 1 leaves entries null.
                        entries = AppUtils.readTypedList(parcel, header, zzq.CREATOR);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzs(entries);
            }
            case 20: {
                int end = AppUtils.readObjectEnd(parcel);
                // Defaults to false when field 1 is absent, as in kinds 5 and 11.
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        enabled = AppUtils.readBoolean(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzu(enabled);
            }
            case 21: {
                int end = AppUtils.readObjectEnd(parcel);
                String appId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 carries the app id; id 1 and all other ids are skipped.
                    if (((char) header) != 2) {
                        AppUtils.skipField(parcel, header);
                    } else {
                        appId = AppUtils.readString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new FidoAppIdExtension(appId);
            }
            case 22:
                // Calling getClass on the parcel throws NullPointerException for a null parcel
                // before any value is read.
                parcel.getClass();
                // Reads positionally with no tags: five TextValue, then three Action, then an int,
                // then an int turned into a boolean where any non-zero means true. The writer must
                // use this exact order. Every parcelable is resolved with AlertDialogParams' class
                // loader, and each cast fails if the stored object has a different type.
                return new AlertDialogParams((TextValue) parcel.readParcelable(AlertDialogParams.class.getClassLoader()), (TextValue) parcel.readParcelable(AlertDialogParams.class.getClassLoader()), (TextValue) parcel.readParcelable(AlertDialogParams.class.getClassLoader()), (TextValue) parcel.readParcelable(AlertDialogParams.class.getClassLoader()), (TextValue) parcel.readParcelable(AlertDialogParams.class.getClassLoader()), (Action) parcel.readParcelable(AlertDialogParams.class.getClassLoader()), (Action) parcel.readParcelable(AlertDialogParams.class.getClassLoader()), (Action) parcel.readParcelable(AlertDialogParams.class.getClassLoader()), parcel.readInt(), parcel.readInt() != 0);
            case 23:
                parcel.getClass();
                // All reading is handed to the ActivityResult constructor that takes the parcel,
                // so its layout is decided there.
                return new ActivityResult(parcel);
            case 24:
                parcel.getClass();
                // As with kind 23, the IntentSenderRequest constructor reads its own fields from
                // the parcel.
                return new IntentSenderRequest(parcel);
            case 25:
                parcel.getClass();
                // The reads happen in argument order: a string, an untyped parcelable, then a
                // Decoration, a Group and a TextValue. All use EditTextItemVs' class loader, and
                // the writer must follow the same order.
                return new EditTextItemVs(parcel.readString(), parcel.readParcelable(EditTextItemVs.class.getClassLoader()), (Decoration) parcel.readParcelable(EditTextItemVs.class.getClassLoader()), (Group) parcel.readParcelable(EditTextItemVs.class.getClassLoader()), (TextValue) parcel.readParcelable(EditTextItemVs.class.getClassLoader()));
            case 26:
                // Unlike the neighbouring cases, there is no getClass call first; the parcel goes
                // straight to the DrmInitData constructor.
                return new DrmInitData(parcel);
            case 27:
                // The parcel is passed straight to the BadgeState$State constructor with no null
                // check in this method.
                return new BadgeState$State(parcel);
            case 28:
                parcel.getClass();
                // The stored string must be one of AttachmentType's names for valueOf to find a
                // value.
                return AttachmentType.valueOf(parcel.readString());
            default:
                // Catches every kind not listed, not only 29, so an unexpected kind still reads a
                // string and resolves it through SelectSequenceCause.valueOf.
                parcel.getClass();
                return SelectSequenceCause.valueOf(parcel.readString());
        }
    }

    /**
     * Returns an array of the given size whose element type matches what createFromParcel builds
     * for the same kind. The two switches must stay aligned, or arrays would be created with the
     * wrong element type for the objects placed in them.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new PublicKeyCredentialParameters[size];
            case 1:
                return new PublicKeyCredentialRpEntity[size];
            case 2:
                return new PublicKeyCredentialUserEntity[size];
            case 3:
                return new zzaw[size];
            case 4:
                return new TokenBinding[size];
            case 5:
                return new UserVerificationMethodExtension[size];
            case 6:
                // The element type is UserVerificationRequirement even though kind 6 in
                // createFromParcel may return null; null entries fit in any object array.
                return new UserVerificationRequirement[size];
            case 7:
                return new UvmEntries[size];
            case 8:
                return new UvmEntry[size];
            case 9:
                return new AuthenticationExtensionsClientOutputs[size];
            case 10:
                return new AuthenticationExtensions[size];
            case 11:
                return new AuthenticationExtensionsCredPropsOutputs[size];
            case 12:
                // Arrays for kinds 12 and 13 use the same types that kind 9 reads as its nested
                // outputs at ids 2 and 4.
                return new zzf[size];
            case 13:
                return new zzh[size];
            case 14:
                return new AuthenticatorAssertionResponse[size];
            case 15:
                return new AuthenticatorAttestationResponse[size];
            case 16:
                return new AuthenticatorErrorResponse[size];
            case 17:
                return new AuthenticatorSelectionCriteria[size];
            case 18:
                return new zzq[size];
            case 19:
                return new zzs[size];
            case 20:
                return new zzu[size];
            case 21:
                return new FidoAppIdExtension[size];
            case 22:
                return new AlertDialogParams[size];
            case 23:
                return new ActivityResult[size];
            case 24:
                return new IntentSenderRequest[size];
            case 25:
                return new EditTextItemVs[size];
            case 26:
                return new DrmInitData[size];
            case 27:
                return new BadgeState$State[size];
            case 28:
                return new AttachmentType[size];
            // Mirrors the createFromParcel default: any unlisted kind, negative ones included,
            // gets a SelectSequenceCause array.
            default:
                return new SelectSequenceCause[size];
        }
    }
}
