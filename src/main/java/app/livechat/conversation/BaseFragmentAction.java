/*
 * Abstract base for fragment actions that adds nothing to the Action2 contract.
 */
package app.livechat.conversation;

import app.channels.events.Action2;

public abstract class BaseFragmentAction implements Action2 {
}
