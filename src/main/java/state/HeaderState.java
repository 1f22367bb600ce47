package state;

/**
 * What the automation list shows in its header slot: the builder menu (AutomationMenuVs) or one of
 * the channel card keys (ReplyCardKey, FollowToDmCardKey, DefaultReplyCardKey); the list's composer
 * branches on the concrete type.
 */
public interface HeaderState {
}
