/*
 * Immutable value holding the recent-attachments list and seven flags for which attachment kinds
 * the menu allows, with equals, hashCode and toString built over all eight fields.
 */
package app.livechat.conversation;

import com.evrilin.design.compose.ParcelableImmutableList;

import app.ui.lambdas.HashUtils;
import text.AuthHeaders;

public final class AttachmentsMenu implements AttachmentsMenuEntry {
    public final ParcelableImmutableList recents;
    public final boolean photoAllowed;
    public final boolean cannedResponsesAllowed;
    public final boolean messageTemplatesAllowed;
    public final boolean flowsAllowed;
    public final boolean locationAllowed;
    public final boolean audioAllowed;
    public final boolean fileAllowed;

    /**
     * Parameters are positional and do not follow the field declaration order: z fills
     * messageTemplatesAllowed, z2 flowsAllowed, z3 cannedResponsesAllowed, z4 photoAllowed, z5
     * fileAllowed, z6 audioAllowed and z7 locationAllowed, so callers must pass the flags in that
     * order.
     */
    public AttachmentsMenu(ParcelableImmutableList recents, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7) {
        this.recents = recents;
        this.messageTemplatesAllowed = z;
        this.flowsAllowed = z2;
        this.cannedResponsesAllowed = z3;
        this.photoAllowed = z4;
        this.fileAllowed = z5;
        this.audioAllowed = z6;
        this.locationAllowed = z7;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be an AttachmentsMenu
        // with an equal recents list and all seven flags matching.
        if (this != obj) {
            if (!(obj instanceof AttachmentsMenu)) {
                return false;
            }
            AttachmentsMenu attachmentsMenu = (AttachmentsMenu) obj;
            if (!this.recents.equals(attachmentsMenu.recents) || this.messageTemplatesAllowed != attachmentsMenu.messageTemplatesAllowed || this.flowsAllowed != attachmentsMenu.flowsAllowed || this.cannedResponsesAllowed != attachmentsMenu.cannedResponsesAllowed || this.photoAllowed != attachmentsMenu.photoAllowed || this.fileAllowed != attachmentsMenu.fileAllowed || this.audioAllowed != attachmentsMenu.audioAllowed || this.locationAllowed != attachmentsMenu.locationAllowed) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in constructor order: recents.hashCode() times 31 is combined through
        // HashUtils.combineHash with each flag from messageTemplatesAllowed to audioAllowed, and
        // Boolean.hashCode(locationAllowed) is added last.
        return Boolean.hashCode(this.locationAllowed) + HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(this.recents.hashCode() * 31, 31, this.messageTemplatesAllowed), 31, this.flowsAllowed), 31, this.cannedResponsesAllowed), 31, this.photoAllowed), 31, this.fileAllowed), 31, this.audioAllowed);
    }

    @Override
    public final String toString() {
        // The labels are written in constructor parameter order, recents, then
        // messageTemplatesAllowed through locationAllowed, not in field declaration order.
        StringBuilder sb = new StringBuilder("AttachmentsMenu(recents=");
        sb.append(this.recents);
        sb.append(", messageTemplatesAllowed=");
        sb.append(this.messageTemplatesAllowed);
        sb.append(", flowsAllowed=");
        AuthHeaders.appendBooleanPair(sb, this.flowsAllowed, ", cannedResponsesAllowed=", this.cannedResponsesAllowed, ", photoAllowed=");
        AuthHeaders.appendBooleanPair(sb, this.photoAllowed, ", fileAllowed=", this.fileAllowed, ", audioAllowed=");
        sb.append(this.audioAllowed);
        sb.append(", locationAllowed=");
        sb.append(this.locationAllowed);
        sb.append(")");
        return sb.toString();
    }

}
