/*
 * Drives the automation results screen. The constructor seeds three state cells (content, banners
 * and automation status), combines them through StateCombineLambda and starts the results fetch.
 * For WebSyvoTro builders it also starts a status fetch. The banner list changes only by
 * whole-list compare-and-set swaps, and the notifications banner is shown or hidden by the
 * permission callbacks that answer the RequestPermission event placed on the events stream. User
 * actions store a rating flag in preferences, log analytics built from the page id, namespace and
 * builder type in params, and send URL, settings or navigation commands through the inherited
 * commands channel.
 */
package app.automation.results;

import androidx.lifecycle.ViewModelKt;

import banners.ResultsBanner;
import base.BaseViewModel;
import collections.ListUtils;
import combiners.StateCombineLambda;
import commands.NavigateCommand;
import commands.OpenSettingsCommand;
import commands.OpenUrlCommand;
import content.Loading;
import errors.Exhaustive;
import flowbuild.LambdaFlow;
import flowkit.EventStream;
import flowkit.Flows;
import flowkit.MutableEventStream;
import flowkit.StateCell;
import flowops.FlowOperators;
import flows.FlowOperator;
import immutable.ImmutableLists;
import metrics.ResultsMetric;
import app.livechat.ui.DeniedResult;
import app.livechat.ui.GrantedResult;
import app.livechat.ui.PermanentlyDeniedResult;
import app.livechat.ui.PermissionHost;
import app.livechat.ui.PermissionStatus;
import app.livechat.ui.PermissionType;
import permissions.RequestPermission;
import prefs.ResultsPreferences;
import readonly.ReadOnlyList;
import result.PermissionResult;
import resultsdata.AutomationResultsRepositoryImpl;
import resultsdata.ResultsFlowLambda;
import resultsdomain.AutomationResultsRepository;
import screens.Screen;
import screens.Screens;
import status.AutomationStatus;
import status.AutomationStatusRepository;
import statusdata.AutomationStatusRepositoryImpl;
import statusdata.StatusFlowLambda;
import app.core2.PreferenceStore;
import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.design.value.TextValues;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.BuilderType;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.AutomationBuilderTypeParam;
import com.mobile.analytics.generated.AutomationResult;
import com.mobile.analytics.generated.AutomationStatisticTypeParam;
import com.mobile.analytics.generated.NamespaceParam;

import java.util.AbstractCollection;
import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

public final class AutomationResultsViewModel extends BaseViewModel implements ResultsActions, PermissionHost {
   public final AutomationResultsParams params;
   public final AutomationResultsRepository resultsRepository;
   public final ResultsPreferences preferences;
   public final AnalyticsTracker analytics;
   public final AutomationStatusRepository statusRepository;
   /**
    * Starts as Loading and is one of the three inputs combined in the constructor.
    */
   public final StateCell contentState;
   /**
    * Holds a ReadOnlyList of ResultsBanner and is changed only by replacing the whole list.
    */
   public final StateCell banners;
   /**
    * Starts Inactive and is combined with content and banners in the constructor.
    */
   public final StateCell status;
   public final StateCell mutableState;
   /**
    * The same cell as mutableState, exposed under a second name.
    */
   public final StateCell state;
   /**
    * Carries RequestPermission events and is returned to the permission host by
    * getPermissionEvents.
    */
   public final MutableEventStream events;

   public AutomationResultsViewModel(AutomationResultsParams params, AutomationResultsRepository resultsRepository, ResultsPreferences preferences, AnalyticsTracker analytics, AutomationStatusRepository statusRepository) {
      super(null, 7);
      this.params = params;
      this.resultsRepository = resultsRepository;
      this.preferences = preferences;
      this.analytics = analytics;
      this.statusRepository = statusRepository;
      // The same Loading value seeds both contentState and the initial view state, so the two
      // start out alike.
      Loading loading = Loading.INSTANCE;
      contentState = Flows.stateOf(loading);
      this.banners = Flows.stateOf(ImmutableLists.of(new ResultsBanner[0]));
      this.status = Flows.stateOf(AutomationStatus.Inactive);
      StateCell banners = this.banners;
      PreferenceStore store = preferences.store;
      // The rating prompt flag is true until automation_results_rate_given has been stored, and
      // the WebSyvoTro check sets the builder flag. The two trailing flags start false.
      mutableState = Flows.stateOf(new AutomationResultsVs(params.getAutomationName(), loading, ImmutableLists.of(new ResultsBanner[0]),
         !store.getBoolean("automation_results_rate_given", false),
         params.getBuilderType() instanceof BuilderType.WebSyvoTro, false, false));
      state = mutableState;
      events = com.bumptech.glide.e_2.d();
      // Collects the latest content, banners and status values together in the view-model scope
      // and hands each combination to StateCombineLambda.
      Flows.launchIn(Flows.combine(contentState, banners, this.status, new StateCombineLambda(4, this, null)), ViewModelKt.getViewModelScope(this));
      // Starts the first results fetch (see loadResults).
      loadResults();
      ArrayList list = new ArrayList<>();
      // The educational banner is offered unless the user closed it before. With the key unset,
      // the list becomes [EDUCATIONAL]; otherwise it stays empty.
      if (!store.getBoolean("automation_results_educational_banner_closed", false)) {
         list.add(ResultsBanner.EDUCATIONAL);
      }
      banners.updateState(null, new ReadOnlyList(list));
      // Only WebSyvoTro builders start an automation status fetch.
      if (params.getBuilderType() instanceof BuilderType.WebSyvoTro) {
         Page.Id pageId = params.getPageId();
         String namespace = params.getNamespace();
         AutomationStatusRepositoryImpl repository = (AutomationStatusRepositoryImpl)statusRepository;
         StatusFlowLambda fetchStatus = new StatusFlowLambda(repository, pageId, namespace, null);
         // The status fetch runs on the status repository's dispatcher. attach wraps it with flow
         // lambda 0, FlowOperator then adds lambda 1, and catchErrors adds lambda 2. The whole
         // chain is collected in the view-model scope.
         FlowOperator statusFlow = BaseViewModel.attach(this, Flows.flowOn(new LambdaFlow(fetchStatus), repository.dispatcher), new AutomationResultsFlowLambda(this, null, 0));
         AutomationResultsFlowLambda onStatus = new AutomationResultsFlowLambda(this, null, 1);
         FlowOperator statusUpdates = new FlowOperator(statusFlow, onStatus, 17);
         Flows.launchIn(FlowOperators.catchErrors(new AutomationResultsFlowLambda(this, null, 2), statusUpdates), ViewModelKt.getViewModelScope(this));
      }
      // Asks for the notification permission when the screen opens, unless the notification banner
      // was closed before. The host picks the request up from getPermissionEvents.
      if (!store.getBoolean("automation_results_notification_banner_closed", false)) {
         events.tryEmit(new RequestPermission(PermissionType.NOTIFICATIONS));
      }
      Page.Id pageId = params.getPageId();
      String namespace = params.getNamespace();
      BuilderType builderType = params.getBuilderType();
      // The opened event is logged once for each constructed view model.
      analytics.track(new AutomationResult.OpenedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), new NamespaceParam(namespace),
         AnalyticsParamMappersKt.toBuilderTypeParam(builderType)));
   }

   @Override
   public final void onDislikeClick() {
      // This key is read in the constructor, so the next view model starts with the rating prompt
      // flag false.
      preferences.store.putBoolean("automation_results_rate_given", true);
      AutomationResultsParams params = this.params;
      Page.Id pageId = params.getPageId();
      String namespace = params.getNamespace();
      BuilderType builderType = params.getBuilderType();
      AnalyticsTracker analytics = this.analytics;
      analytics.track(new AutomationResult.RateUs.Dislike.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId),
         new NamespaceParam(namespace), AnalyticsParamMappersKt.toBuilderTypeParam(builderType)));
   }

   @Override
   public final void onPositiveSurveyClick() {
      // The survey link comes from a string resource and is opened by the consumer of commands.
      OpenUrlCommand command = new OpenUrlCommand(TextValues.fromResource(R.string.href_automation_results_positive_feedback_survey, new Object[0], null, 6));
      commands.send(command);
   }

   @Override
   public final void onPermissionStatus(PermissionType type, PermissionStatus permissionStatus) {
      // Ordinal 0 hides the notifications banner, 1 shows it and 2 sends OpenSettingsCommand. Any
      // other ordinal is treated as unreachable.
      int ordinal = permissionStatus.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               OpenSettingsCommand command = new OpenSettingsCommand(null);
               commands.send(command);
               return;
            }
            Exhaustive.unreachable();
            return;
         }
         showNotificationsBanner();
         return;
      }
      hideNotificationsBanner();
   }

   @Override
   public final EventStream getPermissionEvents() {
      return events;
   }

   @Override
   public final void onPermissionResult(PermissionType type, PermissionResult result) {
      // Granted hides the banner, and denied or permanently denied shows it. Any other result is
      // treated as unreachable.
      if (result instanceof GrantedResult) {
         hideNotificationsBanner();
         return;
      }
      if (!(result instanceof DeniedResult) && !result.equals(PermanentlyDeniedResult.INSTANCE)) {
         Exhaustive.unreachable();
         return;
      }
      showNotificationsBanner();
   }

   @Override
   public final void onLikeClick() {
      // Stores the same rate flag as onDislikeClick; only the tracked event differs.
      preferences.store.putBoolean("automation_results_rate_given", true);
      AutomationResultsParams params = this.params;
      Page.Id pageId = params.getPageId();
      String namespace = params.getNamespace();
      BuilderType builderType = params.getBuilderType();
      AnalyticsTracker analytics = this.analytics;
      analytics.track(new AutomationResult.RateUs.Like.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId),
         new NamespaceParam(namespace), AnalyticsParamMappersKt.toBuilderTypeParam(builderType)));
   }

   /**
    * Removes NOTIFICATIONS from the banner list. When it is absent, updated stays the current
    * list, so compareAndSet succeeds at once with no change. For example, [EDUCATIONAL,
    * NOTIFICATIONS] becomes [EDUCATIONAL].
    */
   public final void hideNotificationsBanner() {
      StateCell banners;
      Object current;
      AbstractCollection updated;
      // Retry until the banner list is swapped without a concurrent change.
      do {
         banners = this.banners;
         current = banners.getValue();
         updated = (ReadOnlyList)current;
         ResultsBanner banner = ResultsBanner.NOTIFICATIONS;
         if (updated.contains(banner)) {
            // A new list is built so that the value being compared, current, is left untouched.
            ArrayList list = ListUtils.minus(updated, banner);
            updated = new ReadOnlyList(list);
         }
      } while (!banners.compareAndSet(current, updated));
   }

   /**
    * Each call launches a new collection in the view-model scope. Results pass through flow lambda
    * 3 and errors through lambda 4.
    */
   public final void loadResults() {
      AutomationResultsParams params = this.params;
      Page.Id pageId = params.getPageId();
      String namespace = params.getNamespace();
      AutomationResultsRepositoryImpl repository = (AutomationResultsRepositoryImpl)this.resultsRepository;
      ResultsFlowLambda fetchResults = new ResultsFlowLambda(repository, pageId, namespace, null);
      // The fetch runs on the results repository's own dispatcher, not on the collecting scope's.
      Flow flow = Flows.flowOn(new LambdaFlow(fetchResults), repository.dispatcher);
      AutomationResultsFlowLambda onResults = new AutomationResultsFlowLambda(this, null, 3);
      FlowOperator results = new FlowOperator(flow, onResults, 17);
      Flows.launchIn(FlowOperators.catchErrors(new AutomationResultsFlowLambda(this, null, 4), results), ViewModelKt.getViewModelScope(this));
   }

   /**
    * Logs which statistic was clicked, then navigates to the metric contacts screen for that
    * metric.
    */
   public final void onMetricClick(ResultsMetric metric) {
      AutomationResultsParams params = this.params;
      Page.Id pageId = params.getPageId();
      String namespace = params.getNamespace();
      BuilderType builderType = params.getBuilderType();
      AnalyticsTracker analytics = this.analytics;
      AccountIdParam accountIdParam = AnalyticsParamMappersKt.toAccountIdParam(pageId);
      NamespaceParam namespaceParam = new NamespaceParam(namespace);
      AutomationBuilderTypeParam builderTypeParam = AnalyticsParamMappersKt.toBuilderTypeParam(builderType);
      // Ordinal 0 maps to Clicks, 1 to Runs and 2 to Emails. Any other ordinal is unreachable, and
      // then nothing is logged or sent.
      int ordinal = metric.ordinal();
      AutomationStatisticTypeParam statisticType;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               Exhaustive.unreachable();
               return;
            }
            statisticType = AutomationStatisticTypeParam.Emails.INSTANCE;
         } else {
            statisticType = AutomationStatisticTypeParam.Runs.INSTANCE;
         }
      } else {
         statisticType = AutomationStatisticTypeParam.Clicks.INSTANCE;
      }
      // Unlike the other events here, this one takes the statistic type before the builder type.
      analytics.track(new AutomationResult.Statistic.ClickedEvent(accountIdParam, namespaceParam, statisticType, builderTypeParam));
      Page.Id contactsPageId = params.getPageId();
      String contactsNamespace = params.getNamespace();
      BuilderType contactsBuilderType = params.getBuilderType();
      // The contacts screen gets the metric plus the same page id, namespace and builder type as
      // this screen.
      TaltaRoParams contactsParams = new TaltaRoParams(metric, contactsPageId, contactsNamespace, contactsBuilderType);
      Screen screen = Screens.METRIC_CONTACTS;
      NavigateCommand command = new NavigateCommand(screen, contactsParams, 4);
      commands.send(command);
   }

   /**
    * Appends NOTIFICATIONS at the end if it is missing, so [EDUCATIONAL] becomes [EDUCATIONAL,
    * NOTIFICATIONS]. A list that already holds it is kept as the same instance, so the swap is a
    * no-op.
    */
   public final void showNotificationsBanner() {
      StateCell banners;
      Object current;
      AbstractCollection updated;
      // Retry until the banner list is swapped without a concurrent change.
      do {
         banners = this.banners;
         current = banners.getValue();
         updated = (ReadOnlyList)current;
         ResultsBanner banner = ResultsBanner.NOTIFICATIONS;
         if (!updated.contains(banner)) {
            ArrayList list = ListUtils.plus(updated, banner);
            updated = new ReadOnlyList(list);
         }
      } while (!banners.compareAndSet(current, updated));
   }

   @Override
   public final void onNegativeSurveyClick() {
      // Works like onPositiveSurveyClick but opens the negative survey link.
      OpenUrlCommand command = new OpenUrlCommand(TextValues.fromResource(R.string.href_automation_results_negative_feedback_survey, new Object[0], null, 6));
      commands.send(command);
   }
}
