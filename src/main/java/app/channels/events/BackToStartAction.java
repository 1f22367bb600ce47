/*
 * Singleton UI action that closes whatever the context's MessageHandler manages. It closes only
 * when the handler reports the entry for its current state as open.
 */
package app.channels.events;

import androidx.fragment.app.Fragment;

import navigation.ActionContext;
import app.collections.MessageHandler;

public final class BackToStartAction implements UiAction {
    public static final BackToStartAction INSTANCE;

    @Override
    public void execute(Fragment fragment, ActionContext context) {
        MessageHandler messageHandler = context.handler;
        // isOpen is asked about the current state's id with both flags false. If it is not open,
        // close is skipped, so running this with nothing open does nothing.
        if (messageHandler.isOpen(messageHandler.getState().current.id, false, false)) {
            messageHandler.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BackToStartAction)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is a constant, which stays consistent with equals treating every instance as
        // equal.
        return 171000598;
    }

    @Override
    public String toString() {
        return "BackToStart";
    }

    static {
        INSTANCE = new BackToStartAction();
    }
}
