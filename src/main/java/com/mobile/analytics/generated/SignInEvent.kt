/*
 * Defines one sign-in analytics event with the fixed id 10013, whose baseParams combine the
 * channel with the registration source platform, device and OS params passed to its constructor.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

class SignInEvent(
  channelParam: ChannelParam,
  registrationSourcePlatformParam: RegistrationSourcePlatformParam,
  registrationSourceDeviceParam: RegistrationSourceDeviceParam,
  registrationSourceOsParam: RegistrationSourceOsParam
) : Event() {

  override val id: EventId = id(this, 10013)
  override val baseParams = toMap(channelParam, registrationSourcePlatformParam, registrationSourceDeviceParam,
      registrationSourceOsParam)
}
