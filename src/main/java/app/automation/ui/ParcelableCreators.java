/*
 * Builds one Parcelable type per instance, reading values back from a Parcel in the same order the
 * writing side put them down. Cases 0 and 28 read a count followed by that many items, and case 1
 * fills a Decoration array. Cases 2 and 3 wrap a FlowBlockContext, the latter plus a Uri. Cases 4,
 * 5 and the default read tagged fields through AppUtils until the object's end position, while
 * cases 6 through 27 consume one int and return a shared singleton. newArray must return the array
 * type matching the same kind that createFromParcel uses.
 */
package app.automation.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.task.AppUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest;
import com.evrilin.analytics.marketing.BlockReason$Automation$Duplicate;
import com.evrilin.analytics.marketing.BlockReason$Backend$Automation;
import com.evrilin.analytics.marketing.BlockReason$Backend$General;
import com.evrilin.analytics.marketing.BlockReason$Backend$Inbox;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$Automation$FennoZa$AnyPost;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$Automation$FennoZa$NextPost;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$Automation$Keywords;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$DefaultReply$SkipStoryReplies;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$UserInput;
import com.evrilin.analytics.marketing.BlockReason$Contacts$CreateTag;
import com.evrilin.analytics.marketing.BlockReason$Contacts$LimitBlock;
import com.evrilin.analytics.marketing.BlockReason$Contacts$LimitWarning;
import com.evrilin.analytics.marketing.BlockReason$Contacts$SmartSegments;
import com.evrilin.analytics.marketing.BlockReason$SyvoTro$Automation$FennoZa$AnyPost;
import com.evrilin.analytics.marketing.BlockReason$SyvoTro$Automation$FennoZa$NextPost;
import com.evrilin.analytics.marketing.BlockReason$SyvoTro$CaptureEmails;
import com.evrilin.analytics.marketing.BlockReason$SyvoTro$FollowUp;
import com.evrilin.analytics.marketing.BlockReason$SyvoTro$RequestFollow;
import com.evrilin.analytics.marketing.BlockReason$LiveChat$SendMessageSms;
import com.evrilin.analytics.marketing.BlockReason$LiveChat$SendMessageWhatsapp;
import com.evrilin.analytics.marketing.BlockReason$Notification$NotifyAdmins;
import com.evrilin.common.presentation.preview.ContextMenuPreviewContent;
import com.evrilin.common.presentation.preview.ContextMenuPreviewMenuItem;
import com.evrilin.common.presentation.preview.ContextMenuPreviewParams;
import com.evrilin.data.api.dto.UserTagDto;
import com.evrilin.design.base.decoration.ComplexDecoration;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.decoration.arrow.ArrowDecoration;
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext;
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockPayloadAction;
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationPendingImageBlockPayloadAction;
import com.evrilin.ui.profile.tags.edit.domain.EditTagsResult;

import java.util.ArrayList;

// kind selects which Parcelable type this creator builds.
public final class ParcelableCreators implements Parcelable.Creator {
    /**
     * Values 0 to 28 each pick one type; any other value, negative included, falls to the default
     * branch and yields ClearRestoreCredentialRequest in both methods.
     */
    public final int kind;

    public ParcelableCreators(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0: 
                return new ContextMenuPreviewParams[size];
            case 1: 
                return new ComplexDecoration[size];
            case 2: 
                return new AutomationImageBlockPayloadAction[size];
            case 3: 
                return new AutomationPendingImageBlockPayloadAction[size];
            case 4: 
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 5: 
                return new SignInConfiguration[size];
            case 6: 
                return new BlockReason$Automation$Duplicate[size];
            case 7: 
                return new BlockReason$Backend$Automation[size];
            case 8: 
                return new BlockReason$Backend$General[size];
            case 9: 
                return new BlockReason$Backend$Inbox[size];
            case 10: 
                return new BlockReason$BasicBuilder$Automation$FennoZa$AnyPost[size];
            case 11: 
                return new BlockReason$BasicBuilder$Automation$FennoZa$NextPost[size];
            case 12: 
                return new BlockReason$BasicBuilder$Automation$Keywords[size];
            case 13: 
                return new BlockReason$BasicBuilder$DefaultReply$SkipStoryReplies[size];
            case 14: 
                return new BlockReason$BasicBuilder$UserInput[size];
            case 15: 
                return new BlockReason$Contacts$CreateTag[size];
            case 16: 
                return new BlockReason$Contacts$LimitBlock[size];
            case 17: 
                return new BlockReason$Contacts$LimitWarning[size];
            case 18: 
                return new BlockReason$Contacts$SmartSegments[size];
            case 19: 
                return new BlockReason$SyvoTro$Automation$FennoZa$AnyPost[size];
            case 20: 
                return new BlockReason$SyvoTro$Automation$FennoZa$NextPost[size];
            case 21: 
                return new BlockReason$SyvoTro$CaptureEmails[size];
            case 22: 
                return new BlockReason$SyvoTro$FollowUp[size];
            case 23: 
                return new BlockReason$SyvoTro$RequestFollow[size];
            case 24: 
                return new BlockReason$LiveChat$SendMessageSms[size];
            case 25: 
                return new BlockReason$LiveChat$SendMessageWhatsapp[size];
            case 26: 
                return new BlockReason$Notification$NotifyAdmins[size];
            case 27: 
                return new ArrowDecoration[size];
            case 28: 
                return new EditTagsResult[size];
            default: 
                // Reached for any kind not matched above, mirroring the default branch of
                // createFromParcel.
                return new ClearRestoreCredentialRequest[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        // Reads from the parcel's current position; each branch must consume exactly the values
        // its writer produced, since a mismatch shifts every read that follows in the same parcel.
        switch (this.kind) {
            case 0: 
                // The class loader of ContextMenuPreviewParams is handed to readParcelable for
                // resolving the content's class; the content comes before the item count, matching
                // the writer's order.
                ContextMenuPreviewContent contentPreviewContent = (ContextMenuPreviewContent) parcel.readParcelable(ContextMenuPreviewParams.class.getClassLoader());
                int i = parcel.readInt();
                // A negative count makes this constructor throw IllegalArgumentException; a count
                // of zero yields an empty item list.
                ArrayList arrayList = new ArrayList(i);
                // The loop runs exactly i times: with i = 3 it reads three menu items in
                // succession from the parcel.
                for (int i2 = 0; i2 != i; i2++) {
                    arrayList.add(ContextMenuPreviewMenuItem.CREATOR.createFromParcel(parcel));
                }
                return new ContextMenuPreviewParams(contentPreviewContent, arrayList);
            case 1: 
                // The array length comes straight from the parcel; a negative value throws
                // NegativeArraySizeException, and zero gives an empty ComplexDecoration.
                Decoration[] decorationArr = new Decoration[parcel.readInt()];
                for (int i3 = 0; i3 != decorationArr.length; i3++) {
                    // Each element is read as a nested Parcelable and cast to Decoration, so a
                    // stored object of another type fails with ClassCastException.
                    decorationArr[i3] = (Decoration) parcel.readParcelable(ComplexDecoration.class.getClassLoader());
                }
                return new ComplexDecoration(decorationArr);
            case 2: 
                // The FlowBlockContext is built directly by its CREATOR rather than through
                // readParcelable, so no class name is read ahead of it.
                return new AutomationImageBlockPayloadAction(FlowBlockContext.CREATOR.createFromParcel(parcel));
            case 3: 
                // The FlowBlockContext is read before the Uri; swapping these reads would misalign
                // both values.
                return new AutomationPendingImageBlockPayloadAction(FlowBlockContext.CREATOR.createFromParcel(parcel), (Uri) parcel.readParcelable(AutomationPendingImageBlockPayloadAction.class.getClassLoader()));
            case 4: 
                // The returned value serves as the end position of this object in the parcel, so
                // the loop below stops at that boundary.
                int objectHeader = AppUtils.readObjectHeader(parcel);
                Bundle bundle = null;
                int fieldHeader = 0;
                int i4 = 0;
                // Fields may arrive in any order and may be absent; missing ones keep these
                // defaults: 0 for both ints and null for the bundle.
                while (parcel.dataPosition() < objectHeader) {
                    int fieldHeader2 = parcel.readInt();
                    // Only the low 16 bits of the header, kept by the char cast, select the field;
                    // the full header is passed on to the reader.
                    switch ((char) fieldHeader2) {
                        case 1: 
                            i4 = AppUtils.readInt(parcel, fieldHeader2);
                            break;
                        case 2: 
                            fieldHeader = AppUtils.readInt(parcel, fieldHeader2);
                            break;
                        case 3: 
                            bundle = AppUtils.readBundle(parcel, fieldHeader2);
                            break;
                        default: 
                            // Unrecognised field ids are skipped rather than rejected, so a parcel
                            // carrying extra fields still decodes.
                            AppUtils.skipUnknownField(parcel, fieldHeader2);
                            break;
                    }
                }
                // Runs once the loop has stopped, with the same end position read at the start,
                // before the object is built.
                AppUtils.checkNoOverread(parcel, objectHeader);
                // Field 1 becomes the first constructor argument, field 2 the second and field 3
                // the bundle.
                return new GoogleSignInOptionsExtensionParcelable(i4, fieldHeader, bundle);
            case 5: 
                int objectHeader2 = AppUtils.readObjectHeader(parcel);
                // Only field ids 2 and 5 are read here; if either is missing, null is passed for
                // it.
                String string = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < objectHeader2) {
                    // As in case 4, the char cast picks the field id from the header's low 16
                    // bits.
                    int fieldHeader3 = parcel.readInt();
                    switch ((char) fieldHeader3) {
                        case 2: 
                            string = AppUtils.readString(parcel, fieldHeader3);
                            break;
                        case 5: 
                            // The nested options are built with GoogleSignInOptions.CREATOR
                            // through the AppUtils helper, which also takes the field header.
                            googleSignInOptions = (GoogleSignInOptions) AppUtils.readParcelable(parcel, fieldHeader3, GoogleSignInOptions.CREATOR);
                            break;
                        default: 
                            AppUtils.skipUnknownField(parcel, fieldHeader3);
                            break;
                    }
                }
                AppUtils.checkNoOverread(parcel, objectHeader2);
                return new SignInConfiguration(string, googleSignInOptions);
            case 6: 
                // These types are singletons: the int the writer stored is consumed only to keep
                // the parcel position aligned, and the shared INSTANCE is returned so identity
                // comparisons still hold after unparcelling.
                parcel.readInt();
                return BlockReason$Automation$Duplicate.INSTANCE;
            case 7: 
                parcel.readInt();
                return BlockReason$Backend$Automation.INSTANCE;
            case 8: 
                parcel.readInt();
                return BlockReason$Backend$General.INSTANCE;
            case 9: 
                parcel.readInt();
                return BlockReason$Backend$Inbox.INSTANCE;
            case 10: 
                parcel.readInt();
                return BlockReason$BasicBuilder$Automation$FennoZa$AnyPost.INSTANCE;
            case 11: 
                parcel.readInt();
                return BlockReason$BasicBuilder$Automation$FennoZa$NextPost.INSTANCE;
            case 12: 
                parcel.readInt();
                return BlockReason$BasicBuilder$Automation$Keywords.INSTANCE;
            case 13: 
                parcel.readInt();
                return BlockReason$BasicBuilder$DefaultReply$SkipStoryReplies.INSTANCE;
            case 14: 
                parcel.readInt();
                return BlockReason$BasicBuilder$UserInput.INSTANCE;
            case 15: 
                parcel.readInt();
                return BlockReason$Contacts$CreateTag.INSTANCE;
            case 16: 
                parcel.readInt();
                return BlockReason$Contacts$LimitBlock.INSTANCE;
            case 17: 
                parcel.readInt();
                return BlockReason$Contacts$LimitWarning.INSTANCE;
            case 18: 
                parcel.readInt();
                return BlockReason$Contacts$SmartSegments.INSTANCE;
            case 19: 
                parcel.readInt();
                return BlockReason$SyvoTro$Automation$FennoZa$AnyPost.INSTANCE;
            case 20: 
                parcel.readInt();
                return BlockReason$SyvoTro$Automation$FennoZa$NextPost.INSTANCE;
            case 21: 
                parcel.readInt();
                return BlockReason$SyvoTro$CaptureEmails.INSTANCE;
            case 22: 
                parcel.readInt();
                return BlockReason$SyvoTro$FollowUp.INSTANCE;
            case 23: 
                parcel.readInt();
                return BlockReason$SyvoTro$RequestFollow.INSTANCE;
            case 24: 
                parcel.readInt();
                return BlockReason$LiveChat$SendMessageSms.INSTANCE;
            case 25: 
                parcel.readInt();
                return BlockReason$LiveChat$SendMessageWhatsapp.INSTANCE;
            case 26: 
                parcel.readInt();
                return BlockReason$Notification$NotifyAdmins.INSTANCE;
            case 27: 
                parcel.readInt();
                return ArrowDecoration.INSTANCE;
            case 28: 
                // Same count-then-items layout as case 0 but without a leading object; each tag is
                // built by UserTagDto.CREATOR.
                int i5 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(i5);
                for (int i6 = 0; i6 != i5; i6++) {
                    arrayList2.add(UserTagDto.CREATOR.createFromParcel(parcel));
                }
                return new EditTagsResult(arrayList2);
            default: 
                // Same tagged layout as cases 4 and 5, with a single known field.
                int objectHeader3 = AppUtils.readObjectHeader(parcel);
                Bundle bundle2 = null;
                while (parcel.dataPosition() < objectHeader3) {
                    int fieldHeader4 = parcel.readInt();
                    // Field id 1 carries the request's bundle; every other id is skipped, and
                    // without field 1 the request gets a null bundle.
                    if (((char) fieldHeader4) != 1) {
                        AppUtils.skipUnknownField(parcel, fieldHeader4);
                    } else {
                        bundle2 = AppUtils.readBundle(parcel, fieldHeader4);
                    }
                }
                AppUtils.checkNoOverread(parcel, objectHeader3);
                return new ClearRestoreCredentialRequest(bundle2);
        }
    }
}
