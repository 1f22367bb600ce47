/*
 * Loads a page's channel connections as a flow of ContentBo states. Invoking the use case emits
 * Loading and asks the repository for the connected channels. On success it emits one Data list
 * covering all seven channel ids in a fixed order. Channels the backend did not return get a
 * default not-yet-connected entry. A result carrying an exception leads to an Error emission.
 */
package com.evrilin.ui.page.channels.domain

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.ContentBo.Data
import com.evrilin.domain.entity.ContentBo.Loading
import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Email
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Facebook
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Id
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Id.EMAIL
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Id.FACEBOOK
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Id.INSTAGRAM
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Id.SMS
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Id.TELEGRAM
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Id.TIKTOK
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Id.WHATSAPP
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Instagram
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Sms
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Status.Connect
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Status.HowToConnect
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Telegram
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.TikTok
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.WhatsApp
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.evrilin.data.api.dto.ConnectedChannelDto

class LoadConnectedChannelsUC @Inject constructor(
	private val repository: PageRepository
) {

	/**
	 * The insertion order of this linked map fixes the order of the emitted list. Values are
	 * factories, so each load builds new default entries. Instagram, Facebook and TikTok default
	 * to Connect, the others to HowToConnect.
	 */
	private val channels = linkedMapOf<Id, () -> ChannelConnectionBo>(
		INSTAGRAM to { Instagram(Connect) },
		FACEBOOK to { Facebook(Connect) },
		TIKTOK to { TikTok(Connect) },
		TELEGRAM to { Telegram(HowToConnect) },
		WHATSAPP to { WhatsApp(HowToConnect) },
		SMS to { Sms(HowToConnect) },
		EMAIL to { Email(HowToConnect) }
	)

	/**
	 * acceptCachedValue is passed unchanged to the repository, and defaults to false.
	 */
	operator fun invoke(
		pageId: Page.Id,
		acceptCachedValue: Boolean = false
	): Flow<ContentBo<List<ChannelConnectionBo>>> = flow {
		// Loading is emitted before the repository call, so collectors get a state at once, even
		// if the call is slow.
		emit(Loading)

		val result = repository.getConnectedChannels(pageId, acceptCachedValue)
		if (result.isSuccess) {
			// Keyed by id so each default channel can be replaced by a direct lookup. If two
			// returned channels map to the same id, associateBy keeps the last one.
			val connectedChannels = result.value.map { it.toBo() }.associateBy { it.id }
			// Channels not returned by the backend fall back to their default state
			emit(Data(this@LoadConnectedChannelsUC.channels.map {
				// Example: if the backend returns only a connected Telegram, the list is
				// Instagram(Connect), Facebook(Connect), TikTok(Connect), Telegram(Connected),
				// WhatsApp(HowToConnect), Sms(HowToConnect), Email(HowToConnect).
				connectedChannels[it.key] ?: it.value.invoke()
			}))
		}
		// This check is separate from the success branch above, so an Error is emitted whenever
		// the result carries an exception.
		result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
	}
}

/**
 * Turns each backend channel into its Connected entry. Facebook, Instagram, TikTok and WhatsApp
 * pass a name and an avatar, and Telegram passes only a name. Email and Sms pass no name, avatar
 * or link.
 */
private fun ConnectedChannelDto.toBo(): ChannelConnectionBo = when (this) {
    is ConnectedChannelDto.Facebook -> ChannelConnectionBo.Facebook(
        status = ChannelConnectionBo.Status.Connected(fbPageName, fbPageAvatar),
        link = link
    )
    is ConnectedChannelDto.Instagram -> ChannelConnectionBo.Instagram(
        status = ChannelConnectionBo.Status.Connected(igAccountName, igAccountAvatar),
        link = link
    )
    is ConnectedChannelDto.TikTok -> ChannelConnectionBo.TikTok(
        status = ChannelConnectionBo.Status.Connected(accountName, accountAvatar),
        link = link
    )
    is ConnectedChannelDto.Telegram -> ChannelConnectionBo.Telegram(
        status = ChannelConnectionBo.Status.Connected(pageName),
        link = link
    )
    is ConnectedChannelDto.WhatsApp -> ChannelConnectionBo.WhatsApp(
        status = ChannelConnectionBo.Status.Connected(pageName, pageAvatar),
        link = link
    )
    is ConnectedChannelDto.Email -> ChannelConnectionBo.Email(
        status = ChannelConnectionBo.Status.Connected()
    )
    is ConnectedChannelDto.Sms -> ChannelConnectionBo.Sms(
        status = ChannelConnectionBo.Status.Connected()
    )
}
