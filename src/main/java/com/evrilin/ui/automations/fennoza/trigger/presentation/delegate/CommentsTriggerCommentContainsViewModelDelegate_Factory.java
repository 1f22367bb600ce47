/*
 * Builds CommentsTriggerCommentContainsViewModelDelegate by mixing values known only at call time
 * with one injected dependency. Only Analytics comes from a provider. The page id, edit mode,
 * string list and two callbacks are handed to get() by the caller. This class implements no Dagger
 * Factory interface; it is reached through the Impl wrapper that implements the delegate's own
 * Factory.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowTrigger;
import com.evrilin.ui.automations.base.domain.ValidationError;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.mobile.analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.Provider;

import java.util.List;
import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsTriggerCommentContainsViewModelDelegate_Factory {
  private final Provider<Analytics> analyticsProvider;

  public CommentsTriggerCommentContainsViewModelDelegate_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  // The first callback receives a function that maps the current set of ValidationError to a new
  // set. The second receives a function that maps the current FlowTrigger.FeedComment to a new
  // one. Analytics is resolved anew on each call.
  public CommentsTriggerCommentContainsViewModelDelegate get(Page.Id id, EditMode editMode, List<String> list, Function1<? super Function1<? super Set<? extends ValidationError>, ? extends Set<? extends ValidationError>>, Unit> function1, Function1<? super Function1<? super FlowTrigger.FeedComment, FlowTrigger.FeedComment>, Unit> function12) {
    return newInstance(id, editMode, list, function1, function12, analyticsProvider.get());
  }

  public static CommentsTriggerCommentContainsViewModelDelegate_Factory create(Provider<Analytics> analyticsProvider) {
    return new CommentsTriggerCommentContainsViewModelDelegate_Factory(analyticsProvider);
  }

  // The five caller values come first and Analytics comes last, matching the delegate's
  // constructor.
  public static CommentsTriggerCommentContainsViewModelDelegate newInstance(Page.Id id, EditMode editMode, List<String> list, Function1<? super Function1<? super Set<? extends ValidationError>, ? extends Set<? extends ValidationError>>, Unit> function1, Function1<? super Function1<? super FlowTrigger.FeedComment, FlowTrigger.FeedComment>, Unit> function12, Analytics analytics) {
    return new CommentsTriggerCommentContainsViewModelDelegate(id, editMode, list, function1, function12, analytics);
  }
}
