/*
 * Returns the hosting activity's viewModelStore for kind 0 and its defaultViewModelCreationExtras
 * for any other kind.
 */
package app.ui.screens

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(val fragment: Fragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
