package com.evrilin.ui.profile.tags

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import args.ViewStateFlow
import com.evrilin.di.userScopedInjector
import com.google.android.material.chip.ChipGroup
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.widget.EmptyView
import common.FragmentCallback
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import fragments.BaseFragment
import app.discard.DiscardChangesClickListener
import tags.TagsChangeListener
import tags.TagsViewModel

/**
 * Tag list shown inside a parent fragment. Its profile view model is shared with that parent, and
 * its factories are only set in onAttach.
 */
class TagsFragment : BaseFragment(R.layout.fragment_tags) {
    lateinit var viewModelFactory: AnalyticsTracker

    lateinit var router: ViewModelFactory

    private val tagsViewModelHolder = ViewStateFlow(TagsViewModel::class, FragmentCallback(this, 23))

    /**
     * Scoped to the parent fragment, so this is the same instance the parent holds. It is built
     * with router, so first access must come after onAttach.
     */
    private val profileViewModel: UserProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { router }
    )

    private val delegateList = listOf(
        DiscardChangesClickListener(
            this,
            TagsChangeListener(this, 1)
        )
    )

    override fun getDelegates() = delegateList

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
        profileViewModel.tagsAddItemEvent.observe(viewLifecycleOwner, Observer(TagsChangeListener(this, 0)))
    }
}
