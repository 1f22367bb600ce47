/*
 * Describes each tab of the profile screen as a title string resource, an optional floating-button
 * description and a lambda that builds the tab's fragment. The page and user ids held by the
 * data-class variants are captured by those lambdas. They reach the fragment as arguments only
 * when the lambda is invoked, so the fragment is not created until a caller asks for it.
 */
package com.evrilin.ui.profile.base.presentation

import androidx.fragment.app.Fragment
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragmentArgs
import com.evrilin.ui.profile.fields.base.FieldsFragment
import com.evrilin.ui.profile.fields.base.FieldsFragmentArgs
import com.evrilin.ui.profile.sequences.SequencesFragment
import com.evrilin.ui.profile.sequences.SequencesFragmentArgs
import com.evrilin.ui.profile.shopify.ShopifyFragment
import com.evrilin.ui.profile.tags.TagsFragment
import com.evrilin.ui.profile.tags.TagsFragmentArgs

/**
 * fabInfo defaults to null. Channels and Shopify keep that default. Fields, Sequences and Tags
 * require a FabInfo and override the property, so reading fabInfo returns the subclass value.
 */
internal sealed class TabInfo constructor(
    val titleResId: Int,
    open val fabInfo: FabInfo? = null,
    val fragmentFactory: () -> Fragment,
) {
    data class Channels(
        val pageId: Page.Id,
        val userId: User.Id,
    ) : TabInfo(
        titleResId = R.string.tab_title_sub_profile_general,
        fragmentFactory = { ChannelsFragment().apply { arguments = ChannelsFragmentArgs(pageId, userId).toBundle() } },
    )

    data class Fields(
        val pageId: Page.Id,
        val userId: User.Id,
        override val fabInfo: FabInfo,
    ) : TabInfo(
        titleResId = R.string.tab_title_sub_profile_fields,
        fragmentFactory = { FieldsFragment().apply { arguments = FieldsFragmentArgs(pageId, userId).toBundle() } },
        fabInfo = fabInfo
    )

    data class Sequences(
        val pageId: Page.Id,
        val userId: User.Id,
        override val fabInfo: FabInfo,
    ) : TabInfo(
        titleResId = R.string.tab_title_sub_profile_sequences,
        fragmentFactory = { SequencesFragment.invoke(SequencesFragmentArgs(pageId, userId)) },
        fabInfo = fabInfo,
    )

    /**
     * A singleton with no ids: its fragment is built without arguments and it has no floating
     * button.
     */
    object Shopify : TabInfo(
        titleResId = R.string.tab_title_sub_profile_shopify,
        fragmentFactory = { ShopifyFragment() },
    )

    data class Tags(
        val pageId: Page.Id,
        val userId: User.Id,
        override val fabInfo: FabInfo,
    ) : TabInfo(
        titleResId = R.string.tab_title_sub_profile_tags,
        fragmentFactory = { TagsFragment.invoke(TagsFragmentArgs(pageId, userId)) },
        fabInfo = fabInfo,
    )
}
