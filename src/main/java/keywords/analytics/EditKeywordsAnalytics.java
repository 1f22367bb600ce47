/*
 * Sends one ClosedEvent to the tracker, with the page id mapped to an account-id parameter and the
 * edit flag mapped to an is-edit parameter.
 */
package keywords.analytics;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.EditKeywords;

import com.mobile.analytics.AnalyticsTracker;

public abstract class EditKeywordsAnalytics {

  public static final void trackEditKeywordsClosed(AnalyticsTracker analyticsTracker, Page.Id id, boolean isEdit) {
    // A null tracker or id throws NullPointerException before anything is sent.
    analyticsTracker.getClass();
    id.getClass();
    analyticsTracker.track(new EditKeywords.ClosedEvent(AnalyticsParamMappersKt.toAccountIdParam(id), AnalyticsParamMappersKt.toIsEditParam(isEdit)));
  }
}
