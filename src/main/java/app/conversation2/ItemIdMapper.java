/*
 * Maps a list index to a per-item key taken from the state's items. The state's item list is read
 * at call time, not copied.
 */
package app.conversation2;

import chat.state.Prompt;

import kotlin.jvm.functions.Function1;

public final class ItemIdMapper implements Function1<Integer, Object> {

	public final int selector;
	public final ConversationListState state;

	public ItemIdMapper(ConversationListState state, int selector) {
		this.selector = selector;
		this.state = state;
	}

	// selector 0 yields the item id, any other value the item class
	@Override
	public final Object invoke(Integer index) {
		Object item;
		switch (selector) {
			case 0:
				// With selector 0, the item at that index must be a Prompt, or the cast throws
				// ClassCastException. A null index throws on unboxing.
				Prompt prompt = (Prompt) state.items.get(index);
				return prompt.getId();
			default:
				item = state.items.get(index);
				return item.getClass();
		}
	}
}
