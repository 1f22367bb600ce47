/*
 * Base for card holders; each one exposes the channel it belongs to.
 */
package automation.channelcard;

import com.evrilin.domain.entity.ChannelId;

public abstract class ChannelHolder {

  public abstract ChannelId getChannelId();
}
