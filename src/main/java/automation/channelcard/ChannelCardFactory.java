/*
 * Maps each AutomationItemData variant to the holder a card renders. Not-connected and not-found
 * channels become an EmptyAutomationItem carrying only the channel. Channel automation data
 * becomes an AutomationItem that copies the automation's namespace, last update, status and stats.
 */
package automation.channelcard;

import app.automation.channel.AutomationItemData;
import app.automation.channel.ChannelAutomationData;
import app.automation.channel.ChannelNotConnected;
import app.automation.channel.ChannelNotFound;
import errors.ErrorReporter;

public abstract class ChannelCardFactory {

  // Returns null for a channel that is not connected when such channels are hidden.
  public static final ChannelHolder createCardParams(AutomationItemData automationItemData, boolean hideNotConnected) {
    // Calling getClass on a null argument throws NullPointerException, so null input fails here.
    automationItemData.getClass();
    if (automationItemData instanceof ChannelNotConnected) {
      if (hideNotConnected) {
        return null;
      }
      return new EmptyAutomationItem(((ChannelNotConnected) automationItemData).channel);
    } else if (automationItemData instanceof ChannelNotFound) {
      // Not-found channels yield an empty item even when hideNotConnected is true.
      return new EmptyAutomationItem(((ChannelNotFound) automationItemData).channel);
    } else {
      if (automationItemData instanceof ChannelAutomationData) {
        ChannelAutomationData channelAutomationData = (ChannelAutomationData) automationItemData;
        return new AutomationItem(channelAutomationData.channel, channelAutomationData.automation.namespace, channelAutomationData.automation.lastUpdate, channelAutomationData.automation.status, channelAutomationData.automation.stats);
      }
      // Any other variant is reported and yields null, a second null case that callers must
      // handle.
      ErrorReporter.reportUnhandled();
      return null;
    }
  }
}
