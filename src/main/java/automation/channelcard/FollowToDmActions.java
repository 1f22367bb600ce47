/*
 * Callbacks for the follow-to-DM card: a click on the empty card, plus two events that each
 * receive a namespace.
 */
package automation.channelcard;

public interface FollowToDmActions {

  void onEmptyFollowToDmClick();

  void onFollowToDmPromptChanged(String str);

  void onFollowToDmTextChanged(String str);

}
