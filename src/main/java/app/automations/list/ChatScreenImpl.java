/*
 * Implements AutomationListViewModelFactory by holding one ChatScreenState given at construction.
 */
package app.automations.list;

public final class ChatScreenImpl implements AutomationListViewModelFactory {
    public final ChatScreenState state;

    public ChatScreenImpl(ChatScreenState state) {
        this.state = state;
    }
}
