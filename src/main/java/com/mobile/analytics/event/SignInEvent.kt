/*
 * A top-level sign-in event that is not nested in a sealed group. It carries the channel param and
 * three registration-source params in one params map.
 */
package com.mobile.analytics.event

class SignInEvent(
    channelParam: ChannelParam,
    registrationSourcePlatformParam: RegistrationSourcePlatformParam,
    registrationSourceDeviceParam: RegistrationSourceDeviceParam,
    registrationSourceOsParam: RegistrationSourceOsParam
) : Event() {
    override val id = id(this, 10013)
    override val params =
        toMap(
            channelParam,
            registrationSourcePlatformParam,
            registrationSourceDeviceParam,
            registrationSourceOsParam
        )
}
