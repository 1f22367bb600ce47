/*
 * Captures every argument of one of two composable calls so the call can be made later with a
 * composer. The first constructor records the edit screen's view state and ten callbacks and sets
 * kind 0. The second records the inputs of ActivateFlowCoroutine.Content and sets kind 1. Both
 * reuse the same loosely typed fields, and invoke casts each field back according to kind before
 * forwarding it with the composer and two flag words.
 */
package app.ui.actions;

import java.util.Locale;

import app.callbacks.ComposeUtils;
import app.ui.actions2.ActionSetterHelper;
import app.ui.lambdas.ActivateFlowCoroutine;
import app.ui.lambdas.ActivateFlowSaveCoroutine;
import app.ui.lambdas.ActivateFlowCoroutineHandler;

import draggable.DragStateHolder;
import draggable.DraggableCallback;

import filter.combinators.Modifier2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoryReplyScreenLambda implements Function2 {
	@Override
	public final Object invoke(Object obj, Object obj2) {
		// kind 0 replays EditStoryReplyScreen; any other value replays
		// ActivateFlowCoroutine.Content.
		switch (kind) {
			case 0: {
				a1.s_2 composer = (a1.s_2) obj;
				((Integer) obj2).getClass();
				// Only flagsChanged gets its low bit set before changedFlags; flagsForced is
				// passed through unchanged, in both branches.
				int l = ComposeUtils.changedFlags(flagsChanged | 1);
				int l2 = ComposeUtils.changedFlags(flagsForced);

				EditStoryReplyContent.EditStoryReplyScreen((EditStoryReplyScreenVs) state, (Function0) onConditionClick, onKeyword, (Function1) onKeywordClose, (Function0) onAction, (Function0) onBack, (Function0) onThumbnailClick, (Function0) onExpiredAction,
				                                          (Function1) onThumbnailError, (Function0) onCreate, (Function0) onDestroy, composer, l, l2);
				break;
			}
			default: {
				a1.s_2 composer2 = (a1.s_2) obj;
				((Integer) obj2).getClass();
				int l3 = ComposeUtils.changedFlags(flagsChanged | 1);
				int l4 = ComposeUtils.changedFlags(flagsForced);

				// These casts mirror the second constructor's field assignments. For example, the
				// Locale stored in onDestroy is read back as the Locale argument, and the handler
				// stored in onKeywordClose is passed tenth. Changing either side alone can produce
				// a ClassCastException at call time.
				ActivateFlowCoroutine.Content((Modifier2) state,
				                        (Long) onConditionClick,
				                        onKeyword,
				                        (DraggableCallback) onAction,
				                        (i1.b_2) onBack,
				                        (i1.b_2) onThumbnailClick,
				                        (ActivateFlowSaveCoroutine) onExpiredAction,
				                        (DragStateHolder) onCreate,
				                        (Locale) onDestroy, (ActivateFlowCoroutineHandler) onKeywordClose, (ActionSetterHelper) onThumbnailError, composer2, l3, l4);

				break;
			}
		}

		return Unit.INSTANCE;
	}

	/**
	 * Sets kind 0; every callback keeps its own field, matching the parameter order of
	 * EditStoryReplyScreen.
	 */
	public StoryReplyScreenLambda(EditStoryReplyScreenVs state, Function0 onConditionClick, Function1 onKeyword, Function1 onKeywordClose, Function0 onAction, Function0 onBack, Function0 onThumbnailClick, Function0 onExpiredAction, Function1 onThumbnailError, Function0 onCreate, Function0 onDestroy, int flagsChanged, int flagsForced) {
		this.kind = 0;
		this.state = state;
		this.onConditionClick = onConditionClick;
		this.onKeyword = onKeyword;
		this.onKeywordClose = onKeywordClose;
		this.onAction = onAction;
		this.onBack = onBack;
		this.onThumbnailClick = onThumbnailClick;
		this.onExpiredAction = onExpiredAction;
		this.onThumbnailError = onThumbnailError;
		this.onCreate = onCreate;
		this.onDestroy = onDestroy;

		this.flagsChanged = flagsChanged;
		this.flagsForced = flagsForced;
	}


	/**
	 * Sets kind 1 and stores values in fields named for the edit screen, such as selection in
	 * onConditionClick and the modifier in state; the field names do not describe these values.
	 */
	public StoryReplyScreenLambda(Modifier2 modifier, Long selection, Function1 onSelectionChange, DraggableCallback draggableCallback, i1.b_2 titleContent, i1.b_2 headlineContent, ActivateFlowSaveCoroutine saveCoroutine,
	                              DragStateHolder dragStateHolder, Locale locale, ActivateFlowCoroutineHandler coroutineHandler, ActionSetterHelper actionSetter, int flagsChanged, int flagsForced) {
		this.kind = 1;
		this.state = modifier;
		this.onConditionClick = selection;
		this.onKeyword = onSelectionChange;
		this.onAction = draggableCallback;
		this.onBack = titleContent;
		this.onThumbnailClick = headlineContent;
		this.onExpiredAction = saveCoroutine;
		this.onCreate = dragStateHolder;
		this.onDestroy = locale;
		this.onKeywordClose = coroutineHandler;
		this.onThumbnailError = actionSetter;
		this.flagsChanged = flagsChanged;
		this.flagsForced = flagsForced;
	}


	public final Object state;
	public final Object onConditionClick;

	public final Object onAction;
	public final Object onDestroy;
	public final Object onKeywordClose;
	public final Object onCreate;
	public final int flagsChanged;
	public final int flagsForced;

	/**
	 * onKeyword holds a Function1 under both kinds, so it needs no cast in invoke.
	 */
	public final Function1 onKeyword;

	public final Object onThumbnailError;

	public final Object onExpiredAction;

	public final Function onBack;

	public final Function onThumbnailClick;
	public final int kind;

}
