/*
 * Turns a push message DTO into the matching PushAction by testing its runtime subtype in a fixed
 * order: LcMsg, Deeplink, AssignTo, then Unknown. For LcMsg and AssignTo, raw page and user ids
 * are wrapped in Page.Id and User.Id before being copied into the new action. For LcMsg, the
 * channel is also resolved through ChannelIdResolver. Any other input, including null, fails all
 * four instanceof checks, is reported through ErrorReporter2, and yields null.
 */
package app.action;

import app.errors.ErrorReporter2;

import com.evrilin.data.api.dto.PushMessageDto;
import com.evrilin.domain.entity.ChannelIdResolver;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import java.util.List;

public abstract class PushActionMapper {

    public static final PushAction fromDto(PushMessageDto pushMessageDto) {
        if (pushMessageDto instanceof PushMessageDto.LcMsg) {
            PushMessageDto.LcMsg lcMsg = (PushMessageDto.LcMsg) pushMessageDto;
            String analyticsType = lcMsg.getAnalyticsType();
            // A null analytics type becomes the literal "unknown", so a null type never reaches
            // the action from this path. An empty string is kept as it is.
            String strOrEmpty = analyticsType == null ? "unknown" : analyticsType;
            Page.Id id = new Page.Id(lcMsg.getPageId());
            String pageName = lcMsg.getPageName();
            User.Id user$Id = new User.Id(lcMsg.getUserId());
            String userName = lcMsg.getUserName();
            String userAvatarUrl = lcMsg.getUserAvatarUrl();
            List<String> userLabels = lcMsg.getUserLabels();
            String message = lcMsg.getMessage();
            // A missing or zero timestamp falls back to the current time.
            return new LcMessageAction(strOrEmpty, id, pageName, user$Id, userName, userAvatarUrl, userLabels, message, ChannelIdResolver.findChannelId(lcMsg.getChannel()), lcMsg.getTimestamp() != null ? (lcMsg.getTimestamp() == null || lcMsg.getTimestamp().longValue() != 0) ? lcMsg.getTimestamp().longValue() : System.currentTimeMillis() : System.currentTimeMillis(), lcMsg.getNotifyAdmin());
        }
        if (pushMessageDto instanceof PushMessageDto.Deeplink) {
            PushMessageDto.Deeplink deeplink = (PushMessageDto.Deeplink) pushMessageDto;
            String analyticsType = deeplink.getAnalyticsType();
            String strOrEmpty = analyticsType == null ? "unknown" : analyticsType;
            // The DTO's own hashCode() is passed as the first constructor argument, so two
            // Deeplink DTOs that are equal by equals() give the same value.
            return new DeeplinkAction(deeplink.hashCode(), strOrEmpty, deeplink.getUrl(), deeplink.getTitle(), deeplink.getMessage());
        }
        if (pushMessageDto instanceof PushMessageDto.AssignTo) {
            PushMessageDto.AssignTo assignTo = (PushMessageDto.AssignTo) pushMessageDto;
            String analyticsType = assignTo.getAnalyticsType();
            String strOrEmpty = analyticsType == null ? "unknown" : analyticsType;
            // Uses the same analytics-type default as above. A timestamp of 5000 is passed through
            // unchanged, while null or 0 becomes System.currentTimeMillis() at the moment of
            // mapping.
            return new AssignToAction(strOrEmpty, assignTo.getUrl(), assignTo.getTitle(), assignTo.getMsg(), new Page.Id(assignTo.getPageId()), assignTo.getPageName(), new User.Id(assignTo.getUserId()), assignTo.getUserName(), assignTo.getUserAvatarUrl(), assignTo.getTimestamp() != null ? (assignTo.getTimestamp() == null || assignTo.getTimestamp().longValue() != 0) ? assignTo.getTimestamp().longValue() : System.currentTimeMillis() : System.currentTimeMillis());
        }
        if (pushMessageDto instanceof PushMessageDto.Unknown) {
            return new UnknownAction(((PushMessageDto.Unknown) pushMessageDto).getType());
        }
        // Reached for null input or for any PushMessageDto subtype not tested above, so callers
        // must handle a null result.
        ErrorReporter2.reportUnknown();
        return null;
    }
}
