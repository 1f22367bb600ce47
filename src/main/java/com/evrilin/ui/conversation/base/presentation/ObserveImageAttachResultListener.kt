/*
 * Handles a fragment result bundle by reading an ImageAttach parcelable under the stored result
 * key and, when one is present, sending its uri as an image message through the view model.
 */
package com.evrilin.ui.conversation.base.presentation

import android.os.Bundle
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.domain.entity.Sender

private class ObserveImageAttachResultListener(
    private val fragment: MessageListFragment,
    private val resultKey: String,
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        bundle.getParcelable<ImageAttach>(resultKey)?.let { imageAttach ->
            val uri = imageAttach.uri
            val vm = fragment.viewModel
            vm.sendImageMessage(
                fragment.conversationId,
                Sender(fragment.prefs.myId!!, fragment.prefs.myAvatarUrl),
                fragment.channelId,
                uri,
            )
        }
    }
}
