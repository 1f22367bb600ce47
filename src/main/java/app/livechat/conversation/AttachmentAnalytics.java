/*
 * Turns an attachment click into an analytics event. The workspace id becomes an AccountIdParam,
 * the AttachmentType is mapped through a switch map on its ordinal to one of four
 * AttachmentTypeParam singletons, and a Dialog.Attachments.Attach.ClickedEvent carrying both goes
 * to the tracker.
 */
package app.livechat.conversation;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentType;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.AttachmentTypeParam;
import com.mobile.analytics.generated.Dialog;

import analytics.EnumMappings;
import errors.ErrorReporter2;
import com.mobile.analytics.AnalyticsTracker;

public abstract class AttachmentAnalytics {
    public static final void logAttachmentClicked(AnalyticsTracker logAttachmentClicked, Page.Id workspaceId, AttachmentType type) {
        // The three getClass calls throw NullPointerException for any null argument before any
        // work is done.
        logAttachmentClicked.getClass();
        workspaceId.getClass();
        type.getClass();
        AccountIdParam accountIdParam = AnalyticsParamMappersKt.toAccountIdParam(workspaceId);
        AttachmentTypeParam attachmentTypeParam;
        // EnumMappings turns ordinals into the case numbers 1 to 4; any other number reaches
        // default, which calls ErrorReporter2.report and returns without tracking anything.
        switch (EnumMappings.$SwitchMap$AttachmentType[type.ordinal()]) {
            case 1: attachmentTypeParam = AttachmentTypeParam.Photo.INSTANCE; break;
            case 2: attachmentTypeParam = AttachmentTypeParam.File.INSTANCE; break;
            case 3: attachmentTypeParam = AttachmentTypeParam.Audio.INSTANCE; break;
            case 4: attachmentTypeParam = AttachmentTypeParam.Location.INSTANCE; break;
            default:
                ErrorReporter2.report();
                return;
        }
        logAttachmentClicked.track(new Dialog.Attachments.Attach.ClickedEvent(accountIdParam, attachmentTypeParam));
    }

}
