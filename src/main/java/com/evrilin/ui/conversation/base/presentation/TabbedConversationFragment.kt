/*
 * Shows one conversation split into swipeable pages, one per channel, with a tab strip above them.
 * The navigation arguments give the conversation, its channels, an optional message and an
 * optional channel to open. onViewCreated filters the channels and feeds them to a PagerAdapter,
 * lets TabLayoutMediator build an icon-and-name tab for each page, and then picks the starting
 * page. A tab listener logs each channel switch and remembers it in selectedChannelId, which is
 * read again when the view is rebuilt. Injection in onAttach comes before the listener can use
 * analyticsTracker.
 */
package com.evrilin.ui.conversation.base.presentation

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.evrilin.di.userScopedInjector
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.ChannelIdResources
import com.evrilin.domain.entity.toSmallIconRes
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.mobile.analytics.generated.Dialog
import com.evrilin.android.ex.drawable
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.colorSL as colorStateList
import com.evrilin.android.ex.dimenPx as dimensionPixelSize

class TabbedConversationFragment : Fragment(R.layout.fragment_tabbed_conversation) {

    /**
     * Holds the TabbedConversationFragmentArgs, read lazily from the arguments bundle, so
     * arguments must be set before first access.
     */
    val viewModel by navArgs<TabbedConversationFragmentArgs>()

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var tabs: TabLayout

    /**
     * Kept only in this instance's field, so it outlives a rebuilt view but not a new fragment
     * instance; null until a tab is selected.
     */
    var selectedChannelId: ChannelId? = null

    /** The channels of the pages, as given in the arguments (ConversationTopFragment compares them to rebuild the tabs). */
    val channels: Array<Conversation.Channel>
        get() = viewModel.channels

    companion object {
        /** ConversationTopFragment's call form: a fragment over these args. */
        @JvmStatic
        operator fun invoke(args: TabbedConversationFragmentArgs) = TabbedConversationFragment()
            .apply { arguments = args.toBundle() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabs = this.view?.findViewById<View>(R.id.tabs) as TabLayout

        val viewPager = this.view?.findViewById<View>(R.id.viewpager) as ViewPager2
        // Guest-chat and unknown channels get no page; from here on, tab and page positions index
        // this filtered list, not viewModel.channels.
        val pageChannels = viewModel.channels.filter {
            it !is Conversation.Channel.FbGuestChat
                    && it !is Conversation.Channel.Unknown
        }
        viewPager.adapter = PagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            conversationId = viewModel.conversationId,
            channels = pageChannels.toTypedArray(),
            messageId = viewModel.messageId
        )

        // Runs once per page; a channel with no name resource gets an empty tab title.
        TabLayoutMediator(tabs, viewPager) { tab, position ->
            val channel = pageChannels[position]
            tab.customView = createTabView(channel.id.toSmallIconRes(), ChannelIdResources.getChannelNameRes(channel.id)?.let(::getString).orEmpty())
        }.attach()

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A selected tab logs the channel change, then stores the channel's id (tab positions
            // follow the pager's channels).
            override fun onTabSelected(tab: TabLayout.Tab) {
                val channel = pageChannels[tab.position]
                analyticsTracker.track(
                    Dialog.Title.ChannelChangedEvent(
                        viewModel.conversationId.pageId.toAccountIdParam(),
                        viewModel.conversationId.userId.toSubIdParam(),
                        channel.toChannelParam(),
                    )
                )
                selectedChannelId = channel.id
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        val currentPosition = when {
            // A non-zero pager position is kept over any requested channel.
            viewPager.currentItem != 0 -> {
                // Keep the position the pager already has
                viewPager.currentItem
            }

            // The id last picked by the user wins over the argument's channelId. For example, with
            // no pick and channelId matching the third filtered channel, the start is 2; a
            // filtered-out or absent channel gives 0.
            selectedChannelId != null || viewModel.channelId != null -> {
                // Select the requested channel
                pageChannels
                    .withIndex()
                    .find { it.value.id == selectedChannelId ?: viewModel.channelId }
                    ?.index ?: 0
            }

            else -> 0
        }.let {
            if (it >= 0 && it < viewPager.adapter!!.itemCount) {// out-of-range positions fall back to the first tab
                it
            } else {
                0
            }
        }

        // false jumps to the page without a smooth scroll.
        viewPager.setCurrentItem(currentPosition, false)
    }

    /**
     * Inflates one tab button into the tab strip, so tabs must be set first. A background of 0
     * keeps the layout's own background, and inverted switches the icon and text to their inverted
     * color lists.
     */
    fun createTabView(
        @DrawableRes image: Int,
        title: CharSequence,
        @DrawableRes background: Int = 0,
        inverted: Boolean = false
    ): View {
        return (inflate(R.layout.tab_button, tabs) as TextView)
            .apply {
                if (background != 0) {
                    this.background = drawable(background)
                }

                setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
                compoundDrawablePadding = dimensionPixelSize(R.dimen.tab_padding)
                compoundDrawableTintList = colorStateList(
                    if (inverted) R.color.tab_icon_color_inverted else R.color.tab_icon_color
                )
                setTextColor(
                    colorStateList(
                        if (inverted) R.color.tab_text_color_inverted else R.color.tab_text_color
                    )
                )

                text = title
            }
    }
}
