/*
 * Supplies, on each invoke, either the hosting activity's ViewModelStore (caseIndex 0) or its
 * default creation extras (any other index), read through the fragment.
 */
package app.main.navigation

import com.evrilin.ui.main.MainFragment

internal class ActivityViewModelLambda(
    val fragment: MainFragment,
    val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return with(fragment) {
            when (caseIndex) {
                0 -> requireActivity().viewModelStore;
                else -> requireActivity().defaultViewModelCreationExtras;
            }
        };
    }
}
