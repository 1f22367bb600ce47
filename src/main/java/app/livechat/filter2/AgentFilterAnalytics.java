/*
 * Sends one analytics event when an agent filter is chosen in the live-chat dialog list, mapping
 * the page id to an account-id parameter and the decoded filter value to an assignee-id parameter.
 */
package app.livechat.filter2;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.LiveChat;

import app.livechat.filter.FilterParamMapper;
import app.compose.support.UntypedValueDecoder;
import com.mobile.analytics.AnalyticsTracker;

public abstract class AgentFilterAnalytics {
    public static final void trackAgentFilterSelected(AnalyticsTracker analyticsTracker, Page.Id id, UntypedValueDecoder untypedValueDecoder) {
        // The getClass calls throw a NullPointerException early if the tracker or page id is null;
        // the decoder is not checked here.
        analyticsTracker.getClass();
        id.getClass();
        analyticsTracker.track(new LiveChat.DialogList.ChatAgentFilter.SelectedEvent(AnalyticsParamMappersKt.toAccountIdParam(id), FilterParamMapper.toAssigneeIdFilterParam(untypedValueDecoder)));
    }
}
