package com.evrilin.ui.profile.sequences

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.emptyview.bindNoSequences
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.di.userScopedInjector
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.SeqsUiState
import com.evrilin.ui.profile.base.presentation.SequenceWithState
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.widget.EmptyView
import fragments.BaseFragment
import com.mobile.analytics.Analytics
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

/**
 * Sequence list shown inside the profile's pager. Its profile view model is shared with the parent
 * fragment, and its factories are only set in onAttach.
 */
class SequencesFragment : BaseFragment(R.layout.fragment_sequences) {

    private lateinit var emptyView: EmptyView
    private lateinit var chipGroup: ChipGroup

    lateinit var factory: ViewModelFactory

    lateinit var analytics: Analytics

    private val args: SequencesFragmentArgs by navArgs()

    /**
     * Scoped to the parent fragment, so this is the same instance the profile screen holds. It is
     * built with factory, so first access must come after onAttach.
     */
    private val profileViewModel: UserProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factory }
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
        profileViewModel.sequences.observe(viewLifecycleOwner) { renderSequences(it) }
    }

    /** Idle leaves the views as they are; Empty shows the no-sequences view; Data shows one chip per sequence. */
    private fun renderSequences(state: SeqsUiState) {
        when (state) {
            SeqsUiState.Idle -> Unit
            SeqsUiState.Empty -> {
                chipGroup.gone()
                emptyView.visible()
                emptyView.bindNoSequences()
            }
            is SeqsUiState.Data -> {
                emptyView.gone()
                chipGroup.visible()
                // Cleared first so a new state does not append duplicate chips.
                chipGroup.removeAllViews()
                state.seqs.forEach { item ->
                    val chip = Chip(requireContext())
                    chip.text = item.spec.name
                    // A sequence being added or removed cannot be tapped until the change completes.
                    chip.isEnabled = item.state == SequenceWithState.State.SELECTED
                    chip.setOnClickListener { onSequenceClick(item.spec) }
                    chipGroup.addView(chip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }

    /**
     * A tapped sequence opens the remove confirmation before it is tracked (R8 ProfileClickListener
     * case 0), so a tracking failure cannot block it.
     */
    private fun onSequenceClick(sequence: SequenceSpecDto) {
        profileViewModel.confirmRemoveSequenceIntent(sequence)
        analytics.trackSubInfoRemoveSequence(args.pageId, args.userId)
    }

    companion object {
        /** The form the profile tabs use: SequencesFragment.invoke(SequencesFragmentArgs(pageId, userId)). */
        @JvmStatic
        operator fun invoke(args: SequencesFragmentArgs) = SequencesFragment().apply { arguments = args.toBundle() }
    }
}
