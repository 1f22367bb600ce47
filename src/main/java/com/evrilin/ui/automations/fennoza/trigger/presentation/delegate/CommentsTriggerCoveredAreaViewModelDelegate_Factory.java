/*
 * Builds CommentsTriggerCoveredAreaViewModelDelegate from five values supplied at call time and
 * three injected dependencies. The params, a Boolean supplier, a CoroutineScope and two update
 * callbacks come from the caller. The use case that loads the last active feed comment with its
 * next post, the post-list loader and Analytics come from stored providers. get() combines both
 * groups and passes them to newInstance, which calls the delegate's constructor, so each get()
 * builds a new delegate.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate;

import com.evrilin.domain.entity.automation.FlowTrigger;
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC;
import com.evrilin.ui.automations.base.domain.LoadLastActiveFeedCommentWithNextPostUC;
import com.evrilin.ui.automations.base.domain.ValidationError;
import com.mobile.analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Provider;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsTriggerCoveredAreaViewModelDelegate_Factory {
  // Provides the use case that loads the last active feed-comment automation together with its
  // next post.
  private final Provider<LoadLastActiveFeedCommentWithNextPostUC> loadLastActiveFeedCommentWithNextPostUCProvider;

  // Provides the loader for the list of posts.
  private final Provider<LoadIgPostsUC> loadIgPostsUCProvider;

  // Provides the Analytics instance used for the delegate's events.
  private final Provider<Analytics> analyticsProvider;

  public CommentsTriggerCoveredAreaViewModelDelegate_Factory(Provider<LoadLastActiveFeedCommentWithNextPostUC> loadLastActiveFeedCommentWithNextPostUCProvider, Provider<LoadIgPostsUC> loadIgPostsUCProvider, Provider<Analytics> analyticsProvider) {
    this.loadLastActiveFeedCommentWithNextPostUCProvider = loadLastActiveFeedCommentWithNextPostUCProvider;
    this.loadIgPostsUCProvider = loadIgPostsUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // The Boolean supplier is a Function0 that the delegate may call repeatedly rather than a fixed
  // value. The callbacks, as in the comment-contains delegate, take update functions on the
  // ValidationError set and on the FlowTrigger.FeedComment.
  public CommentsTriggerCoveredAreaViewModelDelegate get(CommentsTriggerCoveredAreaViewModelDelegate.Params params, Function0<Boolean> function0, CoroutineScope coroutineScope, Function1<? super Function1<? super Set<? extends ValidationError>, ? extends Set<? extends ValidationError>>, Unit> function1, Function1<? super Function1<? super FlowTrigger.FeedComment, FlowTrigger.FeedComment>, Unit> function12) {
    // The three providers are read only after the caller's values and are resolved anew for every
    // delegate built.
    return newInstance(params, function0, coroutineScope, function1, function12, loadLastActiveFeedCommentWithNextPostUCProvider.get(), loadIgPostsUCProvider.get(), analyticsProvider.get());
  }

  public static CommentsTriggerCoveredAreaViewModelDelegate_Factory create(Provider<LoadLastActiveFeedCommentWithNextPostUC> loadLastActiveFeedCommentWithNextPostUCProvider, Provider<LoadIgPostsUC> loadIgPostsUCProvider, Provider<Analytics> analyticsProvider) {
    return new CommentsTriggerCoveredAreaViewModelDelegate_Factory(loadLastActiveFeedCommentWithNextPostUCProvider, loadIgPostsUCProvider, analyticsProvider);
  }

  // Parameter order is caller values first (params, supplier, scope, validation callback, trigger
  // callback), then the two use cases and Analytics. It must stay aligned with the delegate's
  // constructor because the values pass straight through.
  public static CommentsTriggerCoveredAreaViewModelDelegate newInstance(CommentsTriggerCoveredAreaViewModelDelegate.Params params, Function0<Boolean> function0, CoroutineScope coroutineScope, Function1<? super Function1<? super Set<? extends ValidationError>, ? extends Set<? extends ValidationError>>, Unit> function1, Function1<? super Function1<? super FlowTrigger.FeedComment, FlowTrigger.FeedComment>, Unit> function12, LoadLastActiveFeedCommentWithNextPostUC loadLastActiveFeedCommentWithNextPostUC, LoadIgPostsUC loadIgPostsUC, Analytics analytics) {
    return new CommentsTriggerCoveredAreaViewModelDelegate(params, function0, coroutineScope, function1, function12, loadLastActiveFeedCommentWithNextPostUC, loadIgPostsUC, analytics);
  }
}
