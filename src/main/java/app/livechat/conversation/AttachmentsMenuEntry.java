/*
 * Marker type that makes AttachmentsMenu usable as a HeaderState; it adds no members.
 */
package app.livechat.conversation;

import screen.HeaderState;

public interface AttachmentsMenuEntry extends HeaderState {
}
