/*
 * Serves one ViewPager2 page per channel, building each page through FragmentCreator for a single
 * conversation.
 */
package com.evrilin.ui.conversation.base.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message

internal class PagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val conversationId: Conversation.Id,
    private val channels: Array<Conversation.Channel>,
    private val messageId: Message.Id? = null,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = channels.size

    /**
     * Pages follow the order of the channels array, and every page gets the same messageId, which
     * is null by default.
     */
    override fun createFragment(position: Int): Fragment =
        FragmentCreator.create(channels[position], conversationId, messageId)
}
