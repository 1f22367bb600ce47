/*
 * Combines paging callbacks, automation builder actions, action listening and channel card actions
 * into one interface that declares no members of its own.
 */
package app.automations.userinput;

import app.automation.host.AutomationBuilderActions;
import automations.builder.BuilderActions;
import callbacks2.ActionListener;
import automation.channelcard.ChannelCardActions;
import paging.PageCallbacks;

public interface AutomationListCallbacks extends PageCallbacks, AutomationBuilderActions, BuilderActions, ActionListener, ChannelCardActions {
}
