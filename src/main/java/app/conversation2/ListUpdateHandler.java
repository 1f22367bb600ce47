/*
 * Composable callback that routes a composer to one of three EmptyResult handlers, picked by the
 * selector. Each handler gets the same source, owner scope and flags.
 */
package app.conversation2;

import app.ui.actioncard.ActionListener;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListUpdateHandler implements Function2 {

	public final int selector;
	public final Modifier2 source;
	public final ActionListener ownerScope;

	// the third argument is not used
	public ListUpdateHandler(Modifier2 source, ActionListener ownerScope, int ignored, int selector) {
		this.selector = selector;
		this.source = source;
		this.ownerScope = ownerScope;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Unit unit = Unit.a;
		Composer composerObj = (Composer) composer;
		switch (selector) {
			case 0: {
				// The changed argument is ignored. Every branch recomputes the flags from
				// resolveIndex(1).
				int flags = ComposeUtils.resolveIndex(1);
				EmptyResult.handleFirst(source, ownerScope, composerObj, flags);
				return unit;
			}
			case 1: {
				int flags = ComposeUtils.resolveIndex(1);
				EmptyResult.handleSecond(source, ownerScope, composerObj, flags);
				return unit;
			}
			// Any selector other than 0 or 1 uses the third handler.
			default: {
				int flags = ComposeUtils.resolveIndex(1);
				EmptyResult.handleThird(source, ownerScope, composerObj, flags);
				return unit;
			}
		}
	}
}
