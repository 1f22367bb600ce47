/*
 * Listener for reply-card events; because it extends FollowToDmActions, one implementation can
 * also serve the follow-to-DM card.
 */
package automation.channelcard;

import com.evrilin.domain.entity.ChannelId;

public interface ChannelCardActions extends FollowToDmActions {

  void onAddClick();

  void onChannelSelected(ChannelId channelId);

  void onDismiss();

  void onKeywordChanged(String str);

  void onTextChanged(String str);

}
