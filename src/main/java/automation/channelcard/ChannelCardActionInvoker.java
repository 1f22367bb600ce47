/*
 * Turns a ChannelCardActions listener and a card holder into a no-argument callback that reports
 * one card event. The kind picks the event, so this one class serves all three callbacks of the
 * reply card.
 */
package automation.channelcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelCardActionInvoker implements Function0 {
  public final int kind;
  public final ChannelCardActions listener;
  public final ChannelHolder target;

  public ChannelCardActionInvoker(ChannelCardActions channelCardActions, ChannelHolder channelHolder, int kind) {
    this.kind = kind;
    this.listener = channelCardActions;
    this.target = channelHolder;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    int kind = this.kind;
    ChannelHolder channelHolder = this.target;
    ChannelCardActions channelCardActions = this.listener;
    // Kind 0 needs an EmptyAutomationItem and passes its channel id. Kind 1 and every other value
    // need an AutomationItem and pass its namespace, so a mismatched holder throws
    // ClassCastException.
    switch (kind) {
      case 0:
        channelCardActions.onChannelSelected(((EmptyAutomationItem) channelHolder).getChannelId());
        return unit;
      case 1:
        channelCardActions.onTextChanged(((AutomationItem) channelHolder).namespace);
        return unit;
      default:
        channelCardActions.onKeywordChanged(((AutomationItem) channelHolder).namespace);
        return unit;
    }
  }
}
