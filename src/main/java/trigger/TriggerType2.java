/*
 * Lists the trigger types, each with a string resource for its title and a drawable for its icon.
 */
package trigger;

import com.evrilin.R;

public enum TriggerType2
{
    Comment(R.string.trigger_comment, R.drawable.ic_campaign_ig_post),
    StoryReply(R.string.trigger_story_reply, R.drawable.ic_campaign_ig_story_replies),
    DirectMessage(R.string.trigger_direct_message, R.drawable.ic_campaign_ig_dms),
    DefaultReply(R.string.trigger_default_reply, R.drawable.ic_default_reply),
    FollowReply(R.string.trigger_follow_to_dm, R.drawable.ic_user_add),
    LanviNia(R.string.trigger_conversation_starters, R.drawable.ic_welcome_message);

    /**
     * Arguments are title first, then icon; swapping them in a constant would show the wrong
     * resource.
     */
    TriggerType2(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public final int iconRes;
    public final int titleRes;
}
