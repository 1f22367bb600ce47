/*
 * Combines five contracts, so one owner reference satisfies all of them: action, page callbacks,
 * page direction and two button screen holders.
 */
package app.conversation2;

import app.ui.actioncard.ActionListener;
import paging.PageCallbacks;
import paging.PageDirectionListener;
import screen.ButtonScreenHolder;
import screenholder.ButtonScreenHolderAlt;

public interface ConversationDeps extends
		ActionListener,
		PageCallbacks,
		PageDirectionListener,
		ButtonScreenHolder,
		ButtonScreenHolderAlt {
}
