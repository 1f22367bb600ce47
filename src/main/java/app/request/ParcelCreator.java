/*
 * Rebuilds objects from an Android Parcel and makes typed arrays, for thirty classes chosen by the
 * integer given to the constructor. createFromParcel and newArray switch on the same type value
 * with the same case numbers, so each number names one class in both methods. Values 0 to 28 are
 * listed, and any other value falls to the default branch for ContextMenuPreviewMenuItem. Most
 * cases read plain values in the order their constructor arguments appear. Cases 14 to 21 instead
 * loop over id-tagged fields until the parcel's data position reaches an end value.
 */
package app.request;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;
import com.facebook.AuthenticationTokenHeader;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.evrilin.common.presentation.preview.ContextMenuPreviewMenuItem;
import com.evrilin.design.value.TextValue;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.SnippetBo;
import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.domain.entity.automation.KeyboardBo;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.common.domain.TriggerBo;
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo;
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction;
import com.evrilin.ui.automations.list.base.presentation.vs.ScrollVs;
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo;
import com.evrilin.ui.automations.storyreplies.trigger.domain.EditStoryReplyErrorBo;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs;
import com.evrilin.ui.imagepreview.ImagePreviewParams;
import com.evrilin.ui.livechat.conversation.ai.presentation.AskAiAssistantResult;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantResultAction;
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioPlaybackPayloadAction;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetResult;

import app.task.i_2;
import media.MediaType;

import java.util.ArrayList;

/**
 * Parcelable.Creator is used raw, so createFromParcel returns Object and newArray returns
 * Object[]; callers get whatever class the type value picks and must cast it to that class.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which of the parcelable types this creator builds.
    public final int type;

    /**
     * The number is fixed for the life of the instance, so each class needs its own instance; for
     * example new ParcelCreator(13) always yields SelectSnippetResult objects and
     * SelectSnippetResult arrays.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A Parcel is read in sequence from its current data position, so each case must read in
        // exactly the order and encoding the class used when writing; one read too many or too few
        // shifts every value after it. Java evaluates constructor arguments left to right, so the
        // argument order in each call below is the wire order.
        switch (this.type) {
            // In cases 0 to 6 and case 10 the parcel itself goes to the class's constructor, so
            // the field order for those classes is set there and not in this method.
            case 0:
                return new AccessToken(parcel);
            case 1:
                return new AuthenticationToken(parcel);
            case 2:
                return new AuthenticationTokenClaims(parcel);
            case 3:
                return new AuthenticationTokenHeader(parcel);
            case 4:
                return new FacebookRequestError(parcel, null);
            case 5:
                return new GraphRequest.ParcelableResourceWithMimeType<>(parcel, null);
            case 6:
                return new Profile(parcel, null);
            case 7:
                return new AskAiAssistantResult(parcel.readString());
            case 8:
                // Enums travel as their constant name; valueOf throws IllegalArgumentException
                // when the string names no constant and NullPointerException when readString
                // returned null, so renaming a constant breaks parcels written under the old name.
                // Cases 22, 25 and 26 follow the same rule.
                return LivechatAiAssistantResultAction.valueOf(parcel.readString());
            case 9:
                // The wire order is a string, a MediaType constant name, another string, then a
                // long; MediaType.valueOf fails on unknown names in the same way as the enum
                // cases.
                return new IgStoryBo(parcel.readString(), MediaType.valueOf(parcel.readString()), parcel.readString(), parcel.readLong());
            case 10:
                return new HlsTrackMetadataEntry(parcel);
            case 11:
                // KeyboardBo is read inline through its own CREATOR with no presence marker, so it
                // must always have been written, while ChannelId goes through readParcelable with
                // this class's loader; the two ints sit between them.
                return new AutomationBlockButtonPayloadAction(parcel.readString(), parcel.readString(), parcel.readString(), KeyboardBo.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), (ChannelId) parcel.readParcelable(AutomationBlockButtonPayloadAction.class.getClassLoader()));
            case 12:
                // The middle int acts as a boolean: 0 gives false, and any other value, such as 1
                // or -1, gives true.
                return new ImagePreviewParams((Uri) parcel.readParcelable(ImagePreviewParams.class.getClassLoader()), parcel.readInt() != 0, parcel.readString());
            case 13:
                // SnippetBo is read inline with no null marker, and the ChannelId after it goes
                // through readParcelable.
                return new SelectSnippetResult(SnippetBo.CREATOR.createFromParcel(parcel), (ChannelId) parcel.readParcelable(SelectSnippetResult.class.getClassLoader()));
            case 14:
                // Fields are read by id until the end of the object's declared size.
                String str = null;
                String str3 = null;
                // Each field starts at its default of null or false, so an id missing from the
                // parcel leaves that default in the result, and an id that appears twice keeps the
                // later value.
                int readObjectHeader = i_2.N(parcel);
                Bundle bundle = null;
                Account account = null;
                ArrayList arrayList = null;
                String str2 = null;
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                boolean z4 = false;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    // The cast keeps only the low 16 bits of the int to choose the field, so for
                    // example 0x00040003 selects case 3, yet the whole int still goes to the i_2
                    // helper. The labels '\t' and '\n' are char 9 and 10.
                    switch ((char) readInt) {
                        case 1:
                            arrayList = i_2.r(parcel, readInt, Scope.CREATOR);
                            break;
                        case 2:
                            str2 = i_2.o(parcel, readInt);
                            break;
                        case 3:
                            z = i_2.B(parcel, readInt);
                            break;
                        case 4:
                            z2 = i_2.B(parcel, readInt);
                            break;
                        case 5:
                            account = (Account) i_2.n(parcel, readInt, Account.CREATOR);
                            break;
                        case 6:
                            // Names do not follow ids: str holds field 6, str2 field 2 and str3
                            // field 7, so edit by case label and not by variable name.
                            str = i_2.o(parcel, readInt);
                            break;
                        case 7:
                            str3 = i_2.o(parcel, readInt);
                            break;
                        case 8:
                            z3 = i_2.B(parcel, readInt);
                            break;
                        case '\t':
                            bundle = i_2.l(parcel, readInt);
                            break;
                        case '\n':
                            z4 = i_2.B(parcel, readInt);
                            break;
                        default:
                            // Ids with no case here are handed to i_2.M with the whole int, and no
                            // error is raised in this loop.
                            i_2.M(parcel, readInt);
                            break;
                    }
                }
                String str4 = str3;
                i_2.t(parcel, readObjectHeader);
                // The arguments follow field ids 1 to 10 in order: scope list, string 2, booleans
                // 3 and 4, account, strings 6 and 7, boolean 8, bundle 9 and boolean 10.
                return new AuthorizationRequest(arrayList, str2, z, z2, account, str, str4, z3, bundle, z4);
            case 15:
                // The same tagged loop as case 14, with six fields: ids 1 to 3 are strings, 4 is a
                // list read by i_2.p, 5 is a GoogleSignInAccount and 6 is a PendingIntent. The
                // constructor takes them in id order.
                int readObjectHeader2 = i_2.N(parcel);
                String str5 = null;
                String str6 = null;
                GoogleSignInAccount googleSignInAccount = null;
                ArrayList arrayList2 = null;
                String str7 = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < readObjectHeader2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 1:
                            str5 = i_2.o(parcel, readInt2);
                            break;
                        case 2:
                            str6 = i_2.o(parcel, readInt2);
                            break;
                        case 3:
                            str7 = i_2.o(parcel, readInt2);
                            break;
                        case 4:
                            arrayList2 = i_2.p(parcel, readInt2);
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) i_2.n(parcel, readInt2, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent = (PendingIntent) i_2.n(parcel, readInt2, PendingIntent.CREATOR);
                            break;
                        default:
                            i_2.M(parcel, readInt2);
                            break;
                    }
                }
                i_2.t(parcel, readObjectHeader2);
                return new AuthorizationResult(str5, str6, str7, arrayList2, googleSignInAccount, pendingIntent);
            case 16:
                // Only field id 1, a PendingIntent, is kept, and every other id goes to i_2.M; if
                // id 1 never appears, the result holds a null PendingIntent. Case 19 works the
                // same way for SavePasswordResult.
                int readObjectHeader3 = i_2.N(parcel);
                PendingIntent pendingIntent2 = null;
                while (parcel.dataPosition() < readObjectHeader3) {
                    int readInt3 = parcel.readInt();
                    if (((char) readInt3) != 1) {
                        i_2.M(parcel, readInt3);
                    } else {
                        pendingIntent2 = (PendingIntent) i_2.n(parcel, readInt3, PendingIntent.CREATOR);
                    }
                }
                i_2.t(parcel, readObjectHeader3);
                return new BeginSignInResult(pendingIntent2);
            case 17:
                int readObjectHeader4 = i_2.N(parcel);
                String str8 = null;
                String str9 = null;
                String str10 = null;
                String str11 = null;
                // Field 5 is a boolean and field 6 an int read by i_2.G. They default to false and
                // 0, and the constructor takes fields 1 to 6 in id order.
                int i = 0;
                boolean z5 = false;
                while (parcel.dataPosition() < readObjectHeader4) {
                    int readInt4 = parcel.readInt();
                    switch ((char) readInt4) {
                        case 1:
                            str8 = i_2.o(parcel, readInt4);
                            break;
                        case 2:
                            str9 = i_2.o(parcel, readInt4);
                            break;
                        case 3:
                            str10 = i_2.o(parcel, readInt4);
                            break;
                        case 4:
                            str11 = i_2.o(parcel, readInt4);
                            break;
                        case 5:
                            z5 = i_2.B(parcel, readInt4);
                            break;
                        case 6:
                            i = i_2.G(parcel, readInt4);
                            break;
                        default:
                            i_2.M(parcel, readInt4);
                            break;
                    }
                }
                i_2.t(parcel, readObjectHeader4);
                return new GetSignInIntentRequest(str8, str9, str10, str11, z5, i);
            case 18:
                int readObjectHeader5 = i_2.N(parcel);
                String str12 = null;
                int i2 = 0;
                SignInPassword signInPassword = null;
                while (parcel.dataPosition() < readObjectHeader5) {
                    int readInt5 = parcel.readInt();
                    // The nested ifs act as a switch on the low 16 bits: 1 is the SignInPassword,
                    // 2 a string, 3 an int, and anything else goes to i_2.M.
                    char c = (char) readInt5;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                i_2.M(parcel, readInt5);
                            } else {
                                i2 = i_2.G(parcel, readInt5);
                            }
                        } else {
                            str12 = i_2.o(parcel, readInt5);
                        }
                    } else {
                        signInPassword = (SignInPassword) i_2.n(parcel, readInt5, SignInPassword.CREATOR);
                    }
                }
                i_2.t(parcel, readObjectHeader5);
                // The arguments follow ids 1, 2 and 3; i2 stays 0 when field 3 is absent.
                return new SavePasswordRequest(signInPassword, str12, i2);
            case 19:
                int readObjectHeader6 = i_2.N(parcel);
                PendingIntent pendingIntent3 = null;
                while (parcel.dataPosition() < readObjectHeader6) {
                    int readInt6 = parcel.readInt();
                    if (((char) readInt6) != 1) {
                        i_2.M(parcel, readInt6);
                    } else {
                        pendingIntent3 = (PendingIntent) i_2.n(parcel, readInt6, PendingIntent.CREATOR);
                    }
                }
                i_2.t(parcel, readObjectHeader6);
                return new SavePasswordResult(pendingIntent3);
            case 20:
                int readObjectHeader7 = i_2.N(parcel);
                String str13 = null;
                String str14 = null;
                String str15 = null;
                String str16 = null;
                Uri uri = null;
                String str17 = null;
                String str18 = null;
                String str19 = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < readObjectHeader7) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case 1:
                            str13 = i_2.o(parcel, readInt7);
                            break;
                        case 2:
                            str14 = i_2.o(parcel, readInt7);
                            break;
                        case 3:
                            str15 = i_2.o(parcel, readInt7);
                            break;
                        case 4:
                            str16 = i_2.o(parcel, readInt7);
                            break;
                        case 5:
                            uri = (Uri) i_2.n(parcel, readInt7, Uri.CREATOR);
                            break;
                        case 6:
                            str17 = i_2.o(parcel, readInt7);
                            break;
                        case 7:
                            str18 = i_2.o(parcel, readInt7);
                            break;
                        // '\b' is char 8 and '\t' is char 9, so these cases are fields 8 and 9,
                        // continuing the run of ids from 1.
                        case '\b':
                            str19 = i_2.o(parcel, readInt7);
                            break;
                        case '\t':
                            publicKeyCredential = (PublicKeyCredential) i_2.n(parcel, readInt7, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            i_2.M(parcel, readInt7);
                            break;
                    }
                }
                i_2.t(parcel, readObjectHeader7);
                // Nine arguments in id order 1 to 9; field 5 is the only Uri, field 9 the only
                // PublicKeyCredential, and any string whose id is missing stays null.
                return new SignInCredential(str13, str14, str15, str16, uri, str17, str18, str19, publicKeyCredential);
            case 21:
                int readObjectHeader8 = i_2.N(parcel);
                String str20 = null;
                String str21 = null;
                while (parcel.dataPosition() < readObjectHeader8) {
                    int readInt8 = parcel.readInt();
                    char c2 = (char) readInt8;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            i_2.M(parcel, readInt8);
                        } else {
                            str20 = i_2.o(parcel, readInt8);
                        }
                    } else {
                        str21 = i_2.o(parcel, readInt8);
                    }
                }
                i_2.t(parcel, readObjectHeader8);
                // Ids and names cross over: field 1 lands in str21 and field 2 in str20, and str21
                // is passed first, so field 1 is still the first argument.
                return new SignInPassword(str21, str20);
            case 22:
                return EditMode.valueOf(parcel.readString());
            case 23:
                // A leading int marks whether a FlowEntity follows: 0 yields null and reads
                // nothing more, and any other value reads a FlowEntity inline. The TriggerBo is
                // then read with readParcelable either way, so the flag must come first on the
                // wire.
                return new TriggerableFlowBo(parcel.readInt() == 0 ? null : FlowEntity.CREATOR.createFromParcel(parcel), (TriggerBo) parcel.readParcelable(TriggerableFlowBo.class.getClassLoader()));
            case 24:
                // The two ints go to the constructor in the order they were written.
                return new ScrollVs(parcel.readInt(), parcel.readInt());
            case 25:
                return EditStoryReplyErrorBo.valueOf(parcel.readString());
            case 26:
                return StoryReplyConditionBo.valueOf(parcel.readString());
            case 27:
                // Three TextValue objects in a row through readParcelable, each of which may come
                // back null if null was written, followed by one int.
                return new EditFieldScreenInitialVs((TextValue) parcel.readParcelable(EditFieldScreenInitialVs.class.getClassLoader()), (TextValue) parcel.readParcelable(EditFieldScreenInitialVs.class.getClassLoader()), (TextValue) parcel.readParcelable(EditFieldScreenInitialVs.class.getClassLoader()), parcel.readInt());
            case 28:
                // Two strings and then a long, which takes eight bytes in the parcel.
                return new AudioPlaybackPayloadAction(parcel.readString(), parcel.readString(), parcel.readLong());
            // Every type value other than 0 to 28, negatives included, ends here. The Integer is
            // optional: a flag of 0 gives null and reads nothing more, and otherwise the next int
            // is boxed, so a flag of 1 followed by 42 gives Integer 42. The last int is a boolean,
            // with any nonzero value meaning true.
            default:
                return new ContextMenuPreviewMenuItem(parcel.readString(), (TextValue) parcel.readParcelable(ContextMenuPreviewMenuItem.class.getClassLoader()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case must name the same class as createFromParcel for that type value, or storing a
        // created object into the returned array throws ArrayStoreException. i is the length: 0
        // gives an empty array, and a negative value throws NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new AccessToken[i];
            case 1:
                return new AuthenticationToken[i];
            case 2:
                return new AuthenticationTokenClaims[i];
            case 3:
                return new AuthenticationTokenHeader[i];
            case 4:
                return new FacebookRequestError[i];
            case 5:
                return new GraphRequest.ParcelableResourceWithMimeType[i];
            case 6:
                return new Profile[i];
            case 7:
                return new AskAiAssistantResult[i];
            case 8:
                return new LivechatAiAssistantResultAction[i];
            case 9:
                return new IgStoryBo[i];
            case 10:
                return new HlsTrackMetadataEntry[i];
            case 11:
                return new AutomationBlockButtonPayloadAction[i];
            case 12:
                return new ImagePreviewParams[i];
            case 13:
                return new SelectSnippetResult[i];
            case 14:
                return new AuthorizationRequest[i];
            case 15:
                return new AuthorizationResult[i];
            case 16:
                return new BeginSignInResult[i];
            case 17:
                return new GetSignInIntentRequest[i];
            case 18:
                return new SavePasswordRequest[i];
            case 19:
                return new SavePasswordResult[i];
            case 20:
                return new SignInCredential[i];
            case 21:
                return new SignInPassword[i];
            case 22:
                return new EditMode[i];
            case 23:
                return new TriggerableFlowBo[i];
            case 24:
                return new ScrollVs[i];
            case 25:
                return new EditStoryReplyErrorBo[i];
            case 26:
                return new StoryReplyConditionBo[i];
            case 27:
                return new EditFieldScreenInitialVs[i];
            case 28:
                return new AudioPlaybackPayloadAction[i];
            // Any other type value lands here, matching the default branch of createFromParcel.
            default:
                return new ContextMenuPreviewMenuItem[i];
        }
    }
}
