/*
 * AuthToken implementation that only carries the conversation view dependencies given to its
 * constructor.
 */
package app.conversation2;

public final class ConversationAuthToken implements AuthToken {

	public final ConversationViewDeps deps;

	public ConversationAuthToken(ConversationViewDeps deps) {
		this.deps = deps;
	}

}
