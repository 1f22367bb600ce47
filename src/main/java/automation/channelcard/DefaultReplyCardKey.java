/*
 * A stateless HeaderState marker, shared through the INSTANCE created at class load.
 */
package automation.channelcard;

import state.HeaderState;

public final class DefaultReplyCardKey implements HeaderState {
  public static final DefaultReplyCardKey INSTANCE = new DefaultReplyCardKey();
}
