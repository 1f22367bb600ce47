/*
 * Stores the arguments of one composable call so the call can be replayed later with a composer.
 * kind picks which of five composables receives the saved modifier, content callback and changed
 * flags.
 */
package app.ui.actions;

import app.callbacks.ComposeUtils;

import buttons.ComposerButtons;

import composer.VoiceMessageKt;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoryReplyComposableLambda implements Function2 {

	@Override
	public final Object invoke(Object obj, Object obj2) {
		a1.s_2 composer = (a1.s_2) obj;
		((Integer) obj2).getClass();

		switch (kind) {
			case 0:
				// Every branch sets the low bit of changed before passing it through
				// ComposeUtils.changedFlags; only the called composable differs.
				int l = ComposeUtils.changedFlags(changed | 1);
				EditStoryReplyContent.ExpiredStoryContent(modifier, content, composer, l);
				break;

			case 1:
				int l2 = ComposeUtils.changedFlags(changed | 1);
				VoiceMessageKt.StopButton(modifier, content, composer, l2);
				break;
			case 2:
				int l3 = ComposeUtils.changedFlags(changed | 1);
				VoiceMessageKt.MicButton(modifier, content, composer, l3);
				break;
			case 3:
				int l4 = ComposeUtils.changedFlags(changed | 1);
				VoiceMessageKt.AddCircleButton(modifier, content, composer, l4);
				break;
			// Any kind other than 0 to 3 falls here, so kind 4 and kind 9 both render
			// ActionButton.
			default:
				int l5 = ComposeUtils.changedFlags(changed | 1);
				ComposerButtons.ActionButton(modifier, content, composer, l5);
				break;

		}


		return Unit.INSTANCE;
	}

	public StoryReplyComposableLambda(Modifier2 modifier, Function0 content, int changed, int kind) {
		this.kind = kind;
		this.modifier = modifier;
		this.content = content;
		this.changed = changed;
	}

	public final Modifier2 modifier;

	public final Function0 content;
	public final int changed;
	public final int kind;
}
