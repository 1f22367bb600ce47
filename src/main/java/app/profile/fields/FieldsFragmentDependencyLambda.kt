package app.profile.fields

import com.evrilin.ui.profile.fields.base.FieldsFragment

/**
 * Supplies the parent fragment (index 0) or the view model factory (other index).
 */
class FieldsFragmentDependencyLambda(
    private val fragment: FieldsFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any = when (index) {
        // requireParentFragment throws when the fragment is not nested, so invoke only from a
        // child fragment.
        0 -> fragment.requireParentFragment()
        else -> fragment.factory
    }
}
