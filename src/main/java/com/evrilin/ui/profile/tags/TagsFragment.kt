package com.evrilin.ui.profile.tags

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.emptyview.bindNoTags
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.di.userScopedInjector
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.TagsUiState
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.ui.profile.base.presentation.UserTagWithState
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.SubInfo
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import fragments.BaseFragment

/**
 * Tag list shown inside a parent fragment. Its profile view model is shared with that parent, and
 * its factories are only set in onAttach.
 */
class TagsFragment : BaseFragment(R.layout.fragment_tags) {
    /** Set in onAttach (DaggerAppComponent's injectTagsFragment: analytics, factory). */
    lateinit var analytics: Analytics

    lateinit var factory: ViewModelFactory

    private val args: TagsFragmentArgs by navArgs()

    /**
     * Scoped to the parent fragment, so this is the same instance the parent holds. It is built
     * with factory, so first access must come after onAttach.
     */
    private val profileViewModel: UserProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factory }
    )

    lateinit var emptyView: EmptyView
    lateinit var chipGroup: ChipGroup

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These casts are non-null, so the layout must contain both ids or this throws.
        emptyView = getView()?.findViewById<View>(R.id.content_error) as EmptyView
        chipGroup = getView()?.findViewById<View>(R.id.group) as ChipGroup
        // Tied to the view lifecycle, so a recreated view does not leave a second observer behind.
        profileViewModel.tags.observe(viewLifecycleOwner) { renderTags(it) }
    }

    /** Idle leaves the views as they are; Empty shows the no-tags view; Data shows one chip per tag. */
    private fun renderTags(state: TagsUiState) {
        when (state) {
            TagsUiState.Idle -> Unit
            TagsUiState.Empty -> {
                chipGroup.gone()
                emptyView.visible()
                emptyView.bindNoTags()
            }
            is TagsUiState.Data -> {
                emptyView.gone()
                chipGroup.visible()
                // Cleared first so a new state does not append duplicate chips.
                chipGroup.removeAllViews()
                state.tags.forEach { item ->
                    val chip = Chip(requireContext())
                    chip.text = item.tag.name
                    // A tag being added or removed cannot be tapped until the change completes.
                    chip.isEnabled = item.state == UserTagWithState.State.SELECTED
                    chip.setOnClickListener { onTagClick(item.tag) }
                    chipGroup.addView(chip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }

    /** A tapped tag opens the remove confirmation and is tracked (R8 ProfileClickListener case 9). */
    private fun onTagClick(tag: UserTagDto) {
        profileViewModel.confirmRemoveTagIntent(tag)
        analytics.trackEvent(SubInfo.RemoveTagEvent(args.pageId.toAccountIdParam(), args.userId.toSubIdParam()))
    }

    companion object {
        /** The form the profile tabs use: TagsFragment.invoke(TagsFragmentArgs(pageId, userId)). */
        @JvmStatic
        operator fun invoke(args: TagsFragmentArgs) = TagsFragment().apply { arguments = args.toBundle() }
    }
}
