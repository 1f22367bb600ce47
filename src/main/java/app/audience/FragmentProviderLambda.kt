package app.audience

import com.evrilin.ui.audience.base.presentation.AudienceFragment

// Supplies the activity's view model store (0), its creation extras (1) or the fragment itself
class FragmentProviderLambda(val fragment: AudienceFragment, val kind: Int) : () -> Any {
    /**
     * Any other kind, including negative values, returns the fragment itself.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment
    }
}
