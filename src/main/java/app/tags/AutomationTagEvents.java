/*
 * Sends tag-related analytics events through an AnalyticsTracker. Each method maps the page and
 * user ids to account and sub-id parameters via AnalyticsParamMappersKt and adds one or two
 * event-specific parameters. It then builds the matching Automation event and hands it to
 * tracker.track.
 */
package app.tags;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.Automation;
import com.mobile.analytics.generated.SourceParam;
import com.mobile.analytics.generated.SubIdParam;

import com.mobile.analytics.AnalyticsTracker;
import files.sort.SortDirection;
import files.sort.SortField;
import roles.SearchMode;

public abstract class AutomationTagEvents {
   public static final void sendTagChangeEvent(
      AnalyticsTracker tracker, Page.Id pageId, User.Id userId, boolean added, SearchMode source) {
      // Calling getClass() on an argument throws NullPointerException when it is null, so a
      // missing required input fails before any event is built.
      tracker.getClass();
      pageId.getClass();
      userId.getClass();
      AccountIdParam accountIdParam = AnalyticsParamMappersKt.toAccountIdParam(pageId);
      SubIdParam subIdParam = AnalyticsParamMappersKt.toSubIdParam(userId);
      SourceParam sourceParam = AnalyticsParamMappersKt.toSourceParamFromListTab(source);
      // The added flag picks the event type: true sends AddTagEvent and false sends
      // RemoveTagEvent, both carrying the same three parameters.
      tracker.track(added ? new Automation.AddTagEvent(accountIdParam, subIdParam, sourceParam)
            : new Automation.RemoveTagEvent(accountIdParam, subIdParam, sourceParam));
   }

   public static final void sendCreateTagEvent(AnalyticsTracker tracker, Page.Id pageId, User.Id userId, ScreenName screenName) {
      tracker.getClass();
      pageId.getClass();
      userId.getClass();
      screenName.getClass();
      // The screen name is mapped with toScreenNameParam into the event's third parameter.
      tracker.track(new Automation.CreateTagEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId),
            AnalyticsParamMappersKt.toSubIdParam(userId), AnalyticsParamMappersKt.toScreenNameParam(screenName)));
   }

   public static final void sendSearchTagEvent(AnalyticsTracker tracker, Page.Id pageId, User.Id userId, String query) {
      tracker.getClass();
      pageId.getClass();
      userId.getClass();
      query.getClass();
      // The query text itself is not sent; the event gets only what toSymbolsCountParam derives
      // from it.
      tracker.track(new Automation.SearchTagEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId),
            AnalyticsParamMappersKt.toSubIdParam(userId), AnalyticsParamMappersKt.toSymbolsCountParam(query)));
   }

   public static final void sendSortTagsEvent(
      AnalyticsTracker tracker, Page.Id pageId, User.Id userId, SortField sortField, SortDirection sortDirection) {
      tracker.getClass();
      pageId.getClass();
      userId.getClass();
      sortDirection.getClass();
      // Sort field and direction become two separate parameters, and the direction goes through
      // toIsAscendingParam.
      tracker.track(new Automation.SortTags.SortEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId),
            AnalyticsParamMappersKt.toSubIdParam(userId), AnalyticsParamMappersKt.toSortFieldParam(sortField),
            AnalyticsParamMappersKt.toIsAscendingParam(sortDirection)));
   }
}
