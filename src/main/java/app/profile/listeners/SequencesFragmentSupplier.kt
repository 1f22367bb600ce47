package app.profile.listeners

import com.evrilin.ui.profile.sequences.SequencesFragment

// caseId 0 supplies the parent fragment, any other caseId the view model factory.
class SequencesFragmentSupplier(
    private val fragment: SequencesFragment,
    private val caseId: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            // requireParentFragment throws IllegalStateException when the fragment is not hosted
            // inside another fragment.
            0 -> fragment.requireParentFragment()
            else -> fragment.factory
        }
    }
}
