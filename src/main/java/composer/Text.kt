/*
 * Composer input pairing message text with its MessageSendParams.
 */
package composer

import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams

data class Text(val text: String, val sendParams: MessageSendParams) : ComposerInput()
