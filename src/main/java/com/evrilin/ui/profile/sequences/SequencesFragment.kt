package com.evrilin.ui.profile.sequences

import actions.ObserverAdapter
import activities.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import arguments.ArgumentsProducer
import com.evrilin.di.userScopedInjector
import com.google.android.material.chip.ChipGroup
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.ProfileViewModel
import com.evrilin.widget.EmptyView
import fragments.BaseFragment
import lazies.LazyOwner
import listutils.ListUtils
import menus.MenuHandler
import navargs.ArgsLazy
import com.mobile.analytics.Analytics
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import sequencesui.SequencesArgs
import sequencesui.SequencesCallbacks
import sequencesui.SequencesProducers
import sequencesui.StoreProducers

class SequencesFragment : BaseFragment(R.layout.fragment_sequences) {

    private lateinit var emptyView: EmptyView
    private lateinit var chipGroup: ChipGroup

    lateinit var factory: ViewModelFactory

    lateinit var analytics: Analytics

    private val sequencesViewModel = ArgsLazy(SequencesArgs::class, ArgumentsProducer(this, 15))

    private val profileViewModel: ProfileViewModel by run {
        val ownerProducer = SequencesProducers(this, 0)
        val factoryProducer = SequencesProducers(this, 1)
        // NONE means no locking, so this must only be touched from the main thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwner(ownerProducer, 9))
        ViewModelLazy(ProfileViewModel::class, StoreProducers(owner, 0), factoryProducer, StoreProducers(owner, 1))
    }

    override val menuItems = ListUtils.singleList(
        MenuHandler(this, SequencesCallbacks(this, 1))
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout lacks either id, the cast of null throws on view creation.
        emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        chipGroup = this.view?.findViewById<View>(R.id.group) as ChipGroup

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // recreating the view does not stack observers.
        profileViewModel.showUnsubscribe.observe(viewLifecycleOwner, ObserverAdapter(SequencesCallbacks(this, 0), 2))
    }

}
