/*
 * Immutable holder that carries one SnapOffsetState, fixed when the object is built.
 */
package app.livechat.conversation;

import app.automation.SnapOffsetState;

public final class ChannelHolder {
  public final SnapOffsetState offsetState;

  public ChannelHolder(SnapOffsetState snapOffsetState) {
    this.offsetState = snapOffsetState;
  }
}
