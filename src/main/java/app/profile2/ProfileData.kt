/*
 * The data case of ProfileState, holding one ChannelInfo; toString prints it as Data(profile=…).
 */
package app.profile2

import app.mapping.ChannelInfo

data class ProfileData(
    val profile: ChannelInfo,
) : ProfileState() {
    override fun toString(): String = "Data(profile=$profile)"
}
