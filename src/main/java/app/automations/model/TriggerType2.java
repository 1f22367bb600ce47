/*
 * Enumerates seven trigger kinds, from Comment through Unknown, used by TriggerSelection.
 */
package app.automations.model;

public enum TriggerType2 {
    Comment,
    StoryReply,
    Keyword,
    DefaultReply,
    FollowToDm,
    LanviNia,
    Unknown
}
