/*
 * Bundles three behaviours of the story reply edit fragment into one two-argument function, chosen
 * by kind. Kind 0 and the default branch both take a key and a Bundle. Kind 0 reads a chosen
 * condition, sends an analytics event and writes the condition into the view model's state flow.
 * The default branch reads a story id and writes a specific-story trigger spec. Kind 1 takes a
 * composer and changed flags, reads the current view state and renders the edit screen with ten
 * callbacks bound to the fragment's view model. All branches return Unit and share only the
 * fragment field.
 */
package app.ui.actions;

import android.os.Bundle;

import adapters.BooleanActionReference;

import com.mobile.analytics.AnalyticsTracker;

import androidx.compose.runtime.Composer;
import app.flow8.MutableStateFlow2;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel;
import com.mobile.analytics.generated.EditConditionStoryReplyKeywords;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import references.NoArgReference;
import references.SingleArgReference;

import snapshots.FlowStates;

public final class StoryReplyFragmentLambda implements Function2 {
	/**
	 * Selects the branch in invoke: 0 for the condition result, 1 for screen content, anything
	 * else for the story id result.
	 */
	public final int kind;
	public final EditStoryReplyFragment fragment;

	@Override
	public final Object invoke(Object first,Object second)
	{
		switch (kind) {
			case 0: {
				String key = (String) first;
				Bundle bundle = (Bundle) second;
				StoryReplyConditionBo storyReplyCondition = (StoryReplyConditionBo) j6.a_2.d(key, bundle, bundle, "condition", StoryReplyConditionBo.class);

				// A null condition leaves state untouched and sends no event.
				if (storyReplyCondition != null) {
					EditStoryReplyViewModel storyReplyViewModel = fragment.getViewModel();

					AnalyticsTracker analyticsTracker = storyReplyViewModel.analytics;
					Page.Id pageId = storyReplyViewModel.params.getPageId();
					boolean isEdit = storyReplyViewModel.isEditMode;
					// The event is sent once per received condition, before the state loop, so
					// retries in the loop never send it again.
					analyticsTracker.track(new EditConditionStoryReplyKeywords.Condition.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), AnalyticsParamMappersKt.toIsEditParam(isEdit)));


					MutableStateFlow2 stateFlow = storyReplyViewModel.state;

					// Loop to update the state atomically
					while (true) {
						// Each pass re-reads the current value. If another writer replaced it
						// after getValue, compareAndSet returns false and the copy is rebuilt from
						// the newer state, so that writer's fields are not lost.
						Object currentState = stateFlow.getValue();
						EditStoryReplyScreenState storyReplyState = (EditStoryReplyScreenState) currentState;

						// Create the new state copying old values, but changing 'condition'
						Object newState = EditStoryReplyScreenState.copy(
						storyReplyState,
						null,
						storyReplyCondition, // condition
						null,
						false,
						null,
						29
						);

						// Stop once the update was applied
						if (stateFlow.compareAndSet(currentState, newState)) {
							break;
						}
					}
				}

				return Unit.INSTANCE;
			}
			case 1: {
				a1.s_2 composer = (a1.s_2) first;
				int changed = (Integer) second;
				// When composer.N returns false, the whole screen body is skipped and composer.Q
				// is called instead.
				if (composer.N(changed & 1, (changed & 3) != 2)) {
					EditStoryReplyFragment fragment = this.fragment;
					// The view state is collected through the composer on every pass; a null value
					// renders nothing between the W and q calls.
					EditStoryReplyScreenVs screenVs = (EditStoryReplyScreenVs) FlowStates.collect(fragment.getViewModel().viewState, composer).getValue();
					if (screenVs == null) {
						composer.W(-1631172110);
					} else {
						composer.W(-1631172109);
						EditStoryReplyViewModel vmCondition = fragment.getViewModel();
						// Each of the ten blocks below builds a fresh method reference only when
						// composer.i returns true for the view model or composer.K yields
						// Composer's empty marker. Otherwise the object returned by K is cast and
						// reused. The leading 0 or 1 given to each reference matches whether it is
						// used as a Function0 or a Function1.
						boolean changedCondition = composer.i(vmCondition);
						Object conditionRef = composer.K();
						Object empty = Composer.Companion.getEmpty();
						if (changedCondition || conditionRef == empty) {
							conditionRef = new NoArgReference(0, vmCondition, EditStoryReplyViewModel.class,
									"onConditionClicked", "onConditionClicked()V", 0, 26);
							composer.h0(conditionRef);
						}
						Function0 onConditionClick = (Function0) conditionRef;
						EditStoryReplyViewModel vmKeywordAdd = fragment.getViewModel();
						boolean changedKeywordAdd = composer.i(vmKeywordAdd);
						Object keywordAddRef = composer.K();
						if (changedKeywordAdd || keywordAddRef == empty) {
							// This block keeps the new reference in a local before storing it,
							// which gives the same result as the assign-then-store form of the
							// other blocks.
							SingleArgReference reference = new SingleArgReference(1, vmKeywordAdd, EditStoryReplyViewModel.class,
									"onKeywrodAddIconClicked", "onKeywrodAddIconClicked(Ljava/lang/String;)V", 0, 17);
							composer.h0(reference);
							keywordAddRef = reference;
						}
						Function1 onKeywordAdd = (Function1) keywordAddRef;
						EditStoryReplyViewModel vmKeywordClose = fragment.getViewModel();
						boolean changedKeywordClose = composer.i(vmKeywordClose);
						Object keywordCloseRef = composer.K();
						if (changedKeywordClose || keywordCloseRef == empty) {
							keywordCloseRef = new SingleArgReference(1, vmKeywordClose, EditStoryReplyViewModel.class,
									"onKeywordCloseIconClicked", "onKeywordCloseIconClicked(Ljava/lang/String;)V", 0, 18);
							composer.h0(keywordCloseRef);
						}
						Function1 onKeywordClose = (Function1) keywordCloseRef;
						EditStoryReplyViewModel vmAction = fragment.getViewModel();
						boolean changedAction = composer.i(vmAction);
						Object actionRef = composer.K();
						if (changedAction || actionRef == empty) {
							actionRef = new NoArgReference(0, vmAction, EditStoryReplyViewModel.class,
									"onActionClicked", "onActionClicked()V", 0, 28);
							composer.h0(actionRef);
						}
						Function0 onActionClick = (Function0) actionRef;
						EditStoryReplyViewModel vmBack = fragment.getViewModel();
						boolean changedBack = composer.i(vmBack);
						Object backRef = composer.K();
						if (changedBack || backRef == empty) {
							// onBack is bound to a method returning boolean, per the signature
							// onBackPressed()Z, yet is passed on as a Function0.
							backRef = new BooleanActionReference(0, vmBack, EditStoryReplyViewModel.class,
									"onBackPressed", "onBackPressed()Z", 8, 4);
							composer.h0(backRef);
						}
						Function0 onBack = (Function0) backRef;
						EditStoryReplyViewModel vmThumbnail = fragment.getViewModel();
						boolean changedThumbnail = composer.i(vmThumbnail);
						Object thumbnailRef = composer.K();
						if (changedThumbnail || thumbnailRef == empty) {
							thumbnailRef = new NoArgReference(0, vmThumbnail, EditStoryReplyViewModel.class,
									"onStoryThumbnailClick", "onStoryThumbnailClick()V", 0, 29);
							composer.h0(thumbnailRef);
						}
						Function0 onThumbnailClick = (Function0) thumbnailRef;
						EditStoryReplyViewModel vmExpired = fragment.getViewModel();
						boolean changedExpired = composer.i(vmExpired);
						Object expiredRef = composer.K();
						if (changedExpired || expiredRef == empty) {
							expiredRef = new ViewModelActionReference(0, vmExpired, EditStoryReplyViewModel.class,
									"onStoryExpiredActionClick", "onStoryExpiredActionClick()V", 0, 0);
							composer.h0(expiredRef);
						}
						Function0 onExpiredAction = (Function0) expiredRef;
						EditStoryReplyViewModel vmThumbnailError = fragment.getViewModel();
						boolean changedThumbnailError = composer.i(vmThumbnailError);
						Object thumbnailErrorRef = composer.K();
						if (changedThumbnailError || thumbnailErrorRef == empty) {
							thumbnailErrorRef = new SingleArgReference(1, vmThumbnailError, EditStoryReplyViewModel.class,
									"onStoryThumbnailErrorActionClick",
									"onStoryThumbnailErrorActionClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V",
									0, 19);
							composer.h0(thumbnailErrorRef);
						}
						Function1 onThumbnailError = (Function1) thumbnailErrorRef;
						EditStoryReplyViewModel vmCreate = fragment.getViewModel();
						boolean changedCreate = composer.i(vmCreate);
						Object createRef = composer.K();
						if (changedCreate || createRef == empty) {
							createRef = new ViewModelActionReference(0, vmCreate, EditStoryReplyViewModel.class,
									"onCreate", "onCreate()V", 0, 1);
							composer.h0(createRef);
						}
						Function0 onCreate = (Function0) createRef;
						EditStoryReplyViewModel vmDestroy = fragment.getViewModel();
						boolean changedDestroy = composer.i(vmDestroy);
						Object destroyRef = composer.K();
						if (changedDestroy || destroyRef == empty) {
							destroyRef = new NoArgReference(0, vmDestroy, EditStoryReplyViewModel.class,
									"onDestroy", "onDestroy()V", 0, 27);
							composer.h0(destroyRef);
						}
						// The callbacks are passed in the same order they were built. The two
						// trailing zeros fill the int slots that StoryReplyScreenLambda fills from
						// its flag fields.
						EditStoryReplyContent.EditStoryReplyScreen(screenVs, onConditionClick, onKeywordAdd, onKeywordClose, onActionClick, onBack, onThumbnailClick, onExpiredAction,
								onThumbnailError, onCreate, (Function0) destroyRef, composer, 0, 0);
					}
					// Runs after both the null and non-null view state paths.
					composer.q(false);
				} else {
					composer.Q();
				}
				return Unit.INSTANCE;
			}
			default: {
				String key = (String) first;
				Bundle bundle = (Bundle) second;
				// The story id is stored under the key itself rather than under a fixed name.
				String storyId = bundle.getString(key);
				if (storyId != null) {
					MutableStateFlow2 stateFlow = fragment.getViewModel().state;
					Object value;
					// The loop body is empty: each failed compareAndSet re-reads the value and
					// rebuilds the copy with a new SpecificStory for storyId until one write
					// succeeds.
					while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
							EditStoryReplyScreenState.copy((EditStoryReplyScreenState) value, new StoryReplyTriggerSpec.SpecificStory(storyId), null, null, false,
							null, 30))) {}
				}
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * kind is fixed at construction, and the same fragment instance backs every branch.
	 */
	public StoryReplyFragmentLambda(EditStoryReplyFragment input, int kind) {
		this.kind = kind;
		this.fragment = input;
	}
}
