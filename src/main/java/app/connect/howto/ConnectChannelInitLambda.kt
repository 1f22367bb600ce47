/*
 * Runs one of three fixed view model actions chosen by kind and never reads the passed value.
 */
package app.connect.howto

import channel.ConnectStatus
import app.chat.status.FacebookStatus
import app.chat.status.InstagramStatus
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel

// kind 0 reports a successful sign-in, 1 shows the sign-in error, other kinds reset the channel list
class ConnectChannelInitLambda(
    private val kind: Int,
    private val viewModel: ConnectChannelViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.signInSucceeded.trigger(Unit)

            1 -> viewModel.showSignInError()

            else -> {
                // The reset list holds Instagram and then Facebook, both Disconnected with a null
                // second argument; TikTok is not included.
                val status = ConnectStatus.Disconnected
                viewModel.channelItems.setValue(
                    null, listOf(
                        InstagramStatus(status, null),
                        FacebookStatus(status, null),
                    )
                )
            }
        }
    }
}
