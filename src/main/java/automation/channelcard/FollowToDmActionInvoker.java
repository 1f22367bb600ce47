/*
 * Wraps a FollowToDmActions listener and a holder as a no-argument callback. Kind 0 reports the
 * text event and any other kind reports the prompt event, both with the holder's namespace.
 */
package automation.channelcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowToDmActionInvoker implements Function0 {
  public final int kind;
  public final FollowToDmActions listener;
  public final ChannelHolder target;

  public FollowToDmActionInvoker(FollowToDmActions followToDmActions, ChannelHolder channelHolder, int kind) {
    this.kind = kind;
    this.listener = followToDmActions;
    this.target = channelHolder;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    int kind = this.kind;
    ChannelHolder channelHolder = this.target;
    FollowToDmActions followToDmActions = this.listener;
    // Both cases cast the target to AutomationItem, so an EmptyAutomationItem target throws
    // ClassCastException.
    switch (kind) {
      case 0:
        followToDmActions.onFollowToDmTextChanged(((AutomationItem) channelHolder).namespace);
        return unit;
      default:
        followToDmActions.onFollowToDmPromptChanged(((AutomationItem) channelHolder).namespace);
        return unit;
    }
  }
}
