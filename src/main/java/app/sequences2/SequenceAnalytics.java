/*
 * Static helpers that report sequence actions to an AnalyticsTracker. Each helper converts the
 * page id, the user id and any action-specific input into generated analytics parameters through
 * AnalyticsParamMappersKt. It then builds the matching Automation event and passes it to the
 * tracker's b method.
 */
package app.sequences2;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.Automation;
import com.mobile.analytics.generated.SourceParam;
import com.mobile.analytics.generated.SubIdParam;

import files.sort.SortDirection;
import files.sort.SortField;

import com.mobile.analytics.AnalyticsTracker;

import roles.SearchMode;

public abstract class SequenceAnalytics {

	public static final void trackSequenceMembership(AnalyticsTracker tracker, Page.Id pageId, User.Id subId, boolean add, SearchMode searchMode) {
		AccountIdParam accountId = AnalyticsParamMappersKt.toAccountIdParam(pageId);
		SubIdParam subIdParam = AnalyticsParamMappersKt.toSubIdParam(subId);
		SourceParam sourceParamFromListTab = AnalyticsParamMappersKt.toSourceParamFromListTab(searchMode);
		// The add flag chooses between the add event and the remove event; both take the same
		// three parameters, including a source derived from the search mode.
		tracker.b(add ? new Automation.AddSequenceEvent(accountId, subIdParam, sourceParamFromListTab) : new Automation.RemoveSequenceEvent(accountId, subIdParam, sourceParamFromListTab));
	}

	public static final void trackSequenceSearch(AnalyticsTracker analyticsTracker, Page.Id pageId, User.Id subId, String searchString) {
		// The search string goes through toSymbolsCountParam rather than being placed on the event
		// as it is.
		analyticsTracker.b(new Automation.SearchSequenceEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), AnalyticsParamMappersKt.toSubIdParam(subId), AnalyticsParamMappersKt.toSymbolsCountParam(searchString)));
	}

	public static final void trackSequenceSort(AnalyticsTracker analyticsTracker, Page.Id pageId, User.Id subId, SortField sortField, SortDirection sortDirection) {
		// The sort direction is mapped by toIsAscendingParam, and the sort field is mapped by its
		// own parameter mapper.
		analyticsTracker.b(new Automation.SortSequences.SortEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), AnalyticsParamMappersKt.toSubIdParam(subId), AnalyticsParamMappersKt.toSortFieldParam(sortField), AnalyticsParamMappersKt.toIsAscendingParam(sortDirection)));
	}
}
