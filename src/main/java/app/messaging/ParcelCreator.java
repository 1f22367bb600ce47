/*
 * Serves as one Parcelable.Creator for many parcelable classes, chosen by the integer type fixed
 * at construction. newArray and createFromParcel switch on the same codes, so code n must yield
 * the same class in both, and any code outside 0 to 28 falls to PublicKeyCredentialDescriptor.
 * Codes 0 to 19 read values in plain sequence, so each read order must match the order the values
 * were written. Codes 20 and up read a bounded object whose fields each begin with an int header
 * dispatched on its low 16 bits, so fields may come in any order.
 */
package app.messaging;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.evrilin.data.api.dto.SequenceSpecDto;
import com.evrilin.design.compose.ParcelableImmutableList;
import com.evrilin.domain.entity.Agent;
import com.evrilin.domain.entity.AppUpdateInfo;
import com.evrilin.domain.entity.AssignedManagerBo;
import com.evrilin.domain.entity.ImageAttach;
import com.evrilin.domain.entity.Message;
import com.evrilin.domain.entity.SimpleUser;
import com.evrilin.domain.entity.User;
import com.evrilin.domain.entity.automation.AnswerTimeoutBo;
import com.evrilin.domain.entity.automation.AnswerTypeBo;
import com.evrilin.domain.entity.automation.KeyboardBo;
import com.evrilin.domain.entity.automation.KeyboardTypeBo;
import com.evrilin.domain.entity.automation.KeywordConditionBo;
import com.evrilin.ui.automations.base.domain.IgPostBo;
import com.evrilin.ui.automations.keywords.edit.v2.domain.EditKeywordErrorBo;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceResult;
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation;
import com.evrilin.ui.profile.base.domain.bo.SufBo;
import com.evrilin.ui.profile.sequences.edit.EditSeqsResult;
import com.evrilin.ui.signin.existingprofile.ExistingProfile;
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningParams;

import app.automations.MediaType;
import app.bytes.BytesFactory;
import app.bytes.BytesValue;
import app.task.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks the target class for both methods and never changes after construction, so one
     * instance always builds one kind of object.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new Agent.Id[size];
            case 1:
                return new AppUpdateInfo[size];
            case 2:
                return new AssignedManagerBo[size];
            case 3:
                return new ImageAttach[size];
            case 4:
                return new Message.Id[size];
            case 5:
                return new SimpleUser[size];
            case 6:
                return new User.Id[size];
            case 7:
                return new ScheduledMessageOperation[size];
            case 8:
                return new EditSeqsResult[size];
            case 9:
                return new StreamKey[size];
            case 10:
                return new ParcelableImmutableList[size];
            case 11:
                return new AnswerTimeoutBo[size];
            case 12:
                return new AnswerTypeBo[size];
            case 13:
                return new KeyboardBo[size];
            case 14:
                return new KeywordConditionBo[size];
            case 15:
                return new EditKeywordErrorBo[size];
            case 16:
                return new ConfirmChannelReplaceResult[size];
            case 17:
                return new ParcelImpl[size];
            case 18:
                return new IgPostBo[size];
            case 19:
                return new ExistingProfileFoundWarningParams[size];
            case 20:
                return new zzz[size];
            case 21:
                return new zzab[size];
            case 22:
                return new zzad[size];
            case 23:
                return new GoogleThirdPartyPaymentExtension[size];
            case 24:
                return new zzag[size];
            case 25:
                return new zzai[size];
            case 26:
                return new zzak[size];
            case 27:
                return new PublicKeyCredentialCreationOptions[size];
            case 28:
                return new PublicKeyCredential[size];
            // Every code above 28 or below 0 gets a PublicKeyCredentialDescriptor array, matching
            // the default branch of createFromParcel.
            default:
                return new PublicKeyCredentialDescriptor[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Shared loop counter for the two list cases, 8 and 10. It starts at 0 and counts up to
        // the count read from the parcel.
        int index = 0;
        switch (this.type) {
            case 0:
                return new Agent.Id(parcel.readString());
            case 1:
                // The update type is stored by enum name, followed by two strings. A name
                // UpdateType lacks makes valueOf throw IllegalArgumentException, and a null string
                // makes it throw NullPointerException.
                return new AppUpdateInfo(UpdateType.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
            case 2:
                return new AssignedManagerBo(parcel.readString(), parcel.readString(), parcel.readString());
            case 3:
                // The Uri is read with ImageAttach's class loader before the string, so these two
                // reads must keep this order.
                return new ImageAttach((Uri) parcel.readParcelable(ImageAttach.class.getClassLoader()), parcel.readString());
            case 4:
                // The message id is a single long, unlike the string ids of codes 0 and 6.
                return new Message.Id(parcel.readLong());
            case 5:
                // Reads four strings, then the status by its SubscriptionStatus name, then one
                // last string. An unknown status name throws from valueOf.
                return new SimpleUser(parcel.readString(), parcel.readString(), parcel.readString(), SubscriptionStatus.valueOf(parcel.readString()), parcel.readString());
            case 6:
                return new User.Id(parcel.readString());
            case 7:
                // Only the enum name is stored. Codes 12, 14 and 15 use the same one-string
                // layout.
                return ScheduledMessageOperation.valueOf(parcel.readString());
            case 8:
                // The element count comes before the elements: count 2 reads two SequenceSpecDto
                // values, and 0 gives an empty list. A negative count makes new ArrayList throw
                // IllegalArgumentException before the loop starts.
                int count = parcel.readInt();
                ArrayList sequences = new ArrayList(count);
                while (index != count) {
                    sequences.add(SequenceSpecDto.CREATOR.createFromParcel(parcel));
                    index++;
                }
                return new EditSeqsResult(sequences);
            case 9:
                // StreamKey and ParcelImpl (code 17) are built by their own Parcel constructors,
                // which consume their data.
                return new StreamKey(parcel);
            case 10:
                // Uses the same count-then-elements layout as code 8, but each element is read as
                // a generic parcelable with ParcelableImmutableList's class loader.
                int itemCount = parcel.readInt();
                ArrayList items = new ArrayList(itemCount);
                while (index != itemCount) {
                    items.add(parcel.readParcelable(ParcelableImmutableList.class.getClassLoader()));
                    index++;
                }
                return new ParcelableImmutableList(items);
            case 11:
                // The time unit is read by enum name before the int amount.
                return new AnswerTimeoutBo(TimeUnit.valueOf(parcel.readString()), parcel.readInt());
            case 12:
                return AnswerTypeBo.valueOf(parcel.readString());
            case 13:
                // The keyboard type sits between two strings and is read as a parcelable with
                // KeyboardBo's class loader.
                return new KeyboardBo(parcel.readString(), (KeyboardTypeBo) parcel.readParcelable(KeyboardBo.class.getClassLoader()), parcel.readString());
            case 14:
                return KeywordConditionBo.valueOf(parcel.readString());
            case 15:
                return EditKeywordErrorBo.valueOf(parcel.readString());
            case 16:
                // Java evaluates arguments left to right, so the first SufBo read fills the first
                // constructor slot.
                return new ConfirmChannelReplaceResult((SufBo) parcel.readParcelable(ConfirmChannelReplaceResult.class.getClassLoader()), (SufBo) parcel.readParcelable(ConfirmChannelReplaceResult.class.getClassLoader()));
            case 17:
                return new ParcelImpl(parcel);
            case 18:
                // Arguments are evaluated left to right, so the reads run in written order. Each
                // optional Long is preceded by an int flag where 0 means absent. Flag 0 gives null
                // without reading a long; flag 1 followed by 42 gives 42.
                return new IgPostBo(parcel.readString(), MediaType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readString());
            case 19:
                // A long comes first, then the ExistingProfile parcelable read with this class's
                // loader.
                return new ExistingProfileFoundWarningParams(parcel.readLong(), (ExistingProfile) parcel.readParcelable(ExistingProfileFoundWarningParams.class.getClassLoader()));
            case 20: {
                // The returned end bounds the field loop: headers are read until the data position
                // reaches it. Every header-based case follows this order of validate, loop, then
                // ensureAtEnd.
                int end = AppUtils.validateObjectHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // the low 16 bits of the header hold the field id
                    if ((char) header != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        // Only field id 1 carries the flag, so an object without it yields false.
                        value = AppUtils.readBoolean(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzz(value);
            }
            case 21: {
                int end = AppUtils.validateObjectHeader(parcel);
                // Field 1 holds the long, so an object without it yields 0.
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        value = AppUtils.readLong(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzab(value);
            }
            case 22: {
                int end = AppUtils.validateObjectHeader(parcel);
                // Uses the same one-field boolean layout as codes 20 and 23.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        value = AppUtils.readBoolean(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzad(value);
            }
            case 23: {
                int end = AppUtils.validateObjectHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        value = AppUtils.readBoolean(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new GoogleThirdPartyPaymentExtension(value);
            }
            case 24: {
                int end = AppUtils.validateObjectHeader(parcel);
                // Field 1 holds the string, so the constructor gets null when that field is
                // absent.
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        text = AppUtils.createString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzag(text);
            }
            case 25: {
                int end = AppUtils.validateObjectHeader(parcel);
                BytesValue bytesValue = null;
                int intValue = 0;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits are compared. For example, header 0x00050002 gives
                    // field id 2, so secondBytes is read.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstBytes = AppUtils.createByteArray(parcel, header);
                    } else if (fieldId == 2) {
                        secondBytes = AppUtils.createByteArray(parcel, header);
                    } else if (fieldId == 3) {
                        thirdBytes = AppUtils.createByteArray(parcel, header);
                    } else if (fieldId != 4) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        // Field 4 holds the int, which defaults to 0 when absent.
                        intValue = AppUtils.readInt(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Each present array goes to BytesFactory.copyOf with its full length. An absent
                // field 1 or 2 leaves its slot null. An absent field 3 passes bytesValue, which is
                // never assigned.
                return new zzai(firstBytes == null ? null : BytesFactory.copyOf(firstBytes.length, firstBytes), secondBytes == null ? null : BytesFactory.copyOf(secondBytes.length, secondBytes), thirdBytes != null ? BytesFactory.copyOf(thirdBytes.length, thirdBytes) : bytesValue, intValue);
            }
            case 26: {
                int end = AppUtils.validateObjectHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        // Reads the field's byte size first and saves the position where its data
                        // starts, so the read can be re-aligned to the field's end afterwards.
                        int fieldSize = AppUtils.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        // A zero-size field means a null array of arrays.
                        if (fieldSize == 0) {
                            arrays = null;
                        } else {
                            // Inside the field, an int row count is followed by one byte array per
                            // row.
                            int length = parcel.readInt();
                            byte[][] readArrays = new byte[length][];
                            for (int row = 0; row < length; row++) {
                                readArrays[row] = parcel.createByteArray();
                            }
                            // Jumps to the saved start plus the size; for example, position 100
                            // and size 40 land at 140. The next header is then read at the field's
                            // end, whatever the rows consumed.
                            parcel.setDataPosition(fieldSize + position);
                            arrays = readArrays;
                        }
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzak(arrays);
            }
            case 27: {
                int end = AppUtils.validateObjectHeader(parcel);
                PublicKeyCredentialRpEntity rpEntity = null;
                PublicKeyCredentialUserEntity userEntity = null;
                TokenBinding tokenBinding = null;
                String firstText = null;
                AuthenticationExtensions authenticationExtensions = null;
                ResultReceiver resultReceiver = null;
                String secondText = null;
                byte[] bytes = null;
                ArrayList parameters = null;
                Double doubleValue = null;
                ArrayList descriptors = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field ids run from 2 to 14, and id 1 and all others go to the default
                    // branch. Constructor arguments are not in id order, so match them by variable
                    // when editing.
                    switch ((char) header) {
                        case 2:
                            rpEntity = (PublicKeyCredentialRpEntity) AppUtils.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            userEntity = (PublicKeyCredentialUserEntity) AppUtils.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            bytes = AppUtils.createByteArray(parcel, header);
                            break;
                        case 5:
                            parameters = AppUtils.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            // Reads an optional double. Size 0 gives null; otherwise the size is
                            // checked against 8, the byte width of a double, before the read.
                            int fieldSize = AppUtils.readSize(parcel, header);
                            if (fieldSize == 0) {
                                doubleValue = null;
                                break;
                            } else {
                                AppUtils.ensureSize(parcel, fieldSize, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        case 7:
                            descriptors = AppUtils.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) AppUtils.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            // Stays null when field 9 is absent, unlike the primitive defaults in
                            // codes 20 to 25.
                            integerValue = AppUtils.readIntegerObject(parcel, header);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) AppUtils.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            firstText = AppUtils.createString(parcel, header);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) AppUtils.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 13:
                            secondText = AppUtils.createString(parcel, header);
                            break;
                        case 14:
                            resultReceiver = (ResultReceiver) AppUtils.createParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // The argument order differs from the field id order: id 10's token binding goes
                // ninth and id 14's receiver goes last. Any field that never appeared passes null.
                return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, bytes, parameters, doubleValue, descriptors, authenticatorSelectionCriteria, integerValue, tokenBinding, firstText, authenticationExtensions, secondText, resultReceiver);
            }
            case 28: {
                int end = AppUtils.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                byte[] bytes = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 9 fall into three kinds: strings (1, 2, 8, 9), a byte array (3),
                    // and nested parcelables (4 to 7), each built from its own CREATOR.
                    switch ((char) header) {
                        case 1:
                            firstText = AppUtils.createString(parcel, header);
                            break;
                        case 2:
                            secondText = AppUtils.createString(parcel, header);
                            break;
                        case 3:
                            bytes = AppUtils.createByteArray(parcel, header);
                            break;
                        case 4:
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) AppUtils.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) AppUtils.createParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) AppUtils.createParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) AppUtils.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            thirdText = AppUtils.createString(parcel, header);
                            break;
                        case 9:
                            fourthText = AppUtils.createString(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // The attestation response (id 4) comes before the assertion response (id 5), and
                // the two trailing strings are ids 8 and 9.
                return new PublicKeyCredential(firstText, secondText, bytes, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, thirdText, fourthText);
            }
            // Handles every type not matched above, including negative codes, mirroring the
            // default branch of newArray.
            default: {
                int end = AppUtils.validateObjectHeader(parcel);
                String text = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 2 and 3 hold the string and the bytes, and id 4 holds a typed list of
                    // Transport. Every other id, including 1, goes to skipUnknownField.
                    if (fieldId == 2) {
                        text = AppUtils.createString(parcel, header);
                    } else if (fieldId == 3) {
                        bytes = AppUtils.createByteArray(parcel, header);
                    } else if (fieldId != 4) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        transports = AppUtils.createTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialDescriptor(text, bytes, transports);
            }
        }
    }
}
