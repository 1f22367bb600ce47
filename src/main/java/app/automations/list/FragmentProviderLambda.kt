/*
 * Returns the host activity's ViewModelStore when kind is 0 and its default creation extras
 * otherwise; requireActivity throws if the fragment is detached.
 */
package app.automations.list

import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment

class FragmentProviderLambda(private val fragment: AutomationListFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
