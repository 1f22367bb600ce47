/*
 * Used by the field views as the source of their lazily resolved view-model owner. The views pass
 * kind 0 or 1, and every branch yields the same fragment.
 */
package app.fields.edit

import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment

// Supplies the fragment for every kind.
class EditCufFragmentProvider(val fragment: EditCufFragment, val kind: Int) : Function0<Any> {

    public override fun invoke(): Any {
        return when (kind) {
            0 -> this.fragment
            1 -> this.fragment
            2 -> this.fragment
            3 -> this.fragment
            else -> this.fragment
        }
    }
}
