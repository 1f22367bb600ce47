/*
 * Shared singleton implementation of ConfirmAction. It declares nothing besides INSTANCE, so all
 * its behavior comes from ConfirmAction.
 */
package callbacks2;

import actions.ConfirmAction;

public final class NoOpActionListener implements ConfirmAction {

    public static final NoOpActionListener INSTANCE = new NoOpActionListener();
}
