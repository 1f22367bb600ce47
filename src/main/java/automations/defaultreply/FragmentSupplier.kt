/*
 * Supplies a value from the default reply settings fragment by kind: 0 gives its factory, 1
 * dismisses, and any other kind gives its view model.
 */
package automations.defaultreply

import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment

// kind selects which value of the fragment this supplier provides.
class FragmentSupplier(
    val fragment: DefaultReplySettingsFragment,
    val kind: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                (this.fragment).factory
            }

            1 -> {
                (this.fragment).viewModel.onDismiss()
                // onDismiss runs only for its effect, and false is the value handed back.
                false
            }

            else -> {
                (this.fragment).viewModel
            }
        }
    }
}
