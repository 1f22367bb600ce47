package callbacks

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation-extras producer LaunchActivity hands to its ViewModelLazy (kind 19): the same as
 * ViewModelLazy's own default producer, which supplies no extras.
 */
class FeedCommentCreator(val kind: Int) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = CreationExtras.Empty
}
