package signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The producers a screen hands to its lazies, picked by kind: 12 a ViewModel factory around a
 * creating function, 13 the owner's ViewModelStore, 15 and 16 the fragment's arguments.
 */
class SwitchFunction0(
    val receiver: Any?,
    val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        12 -> {
            val create = receiver as Function0<*>
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(create())!!
            }
        }
        13 -> (receiver as ViewModelStoreOwner).viewModelStore
        15, 16 -> {
            val fragment = receiver as Fragment
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        else -> throw IllegalArgumentException("SwitchFunction0: unknown kind $kind")
    }
}
