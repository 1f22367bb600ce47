/*
 * Sends one analytics event when a send-message node's block menu is opened. The event carries the
 * page's account id parameter and the block type.
 */
package analytics.keywords;

import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.HostScreen;
import com.mobile.analytics.generated.NodeBlockTypeParam;

public abstract class SendMessageAnalytics {

    /**
     * Converts the page id with toAccountIdParam before building the event, and sends one tracker
     * event per call.
     */
    public static final void logBlockMenuOpened(AnalyticsTracker tracker, Page.Id pageId, NodeBlockTypeParam blockType) {
        tracker.track(new HostScreen.SendMessageNode.BlockMenu.OpenedEvent(
                AnalyticsParamMappersKt.toAccountIdParam(pageId),
                blockType
        ));
    }
}
