/*
 * A stateless HeaderState marker, shared through the INSTANCE created at class load.
 */
package automation.channelcard;

import state.HeaderState;

public final class FollowToDmCardKey implements HeaderState {
  public static final FollowToDmCardKey INSTANCE = new FollowToDmCardKey();
}
