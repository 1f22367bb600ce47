/*
 * Supplies the given StoryFragment as a Fragment; the kind 0 branch and every other kind return
 * the same instance.
 */
package app.stories.presentation

import androidx.fragment.app.Fragment
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment

class StoryFragmentProvider(
    val fragment: StoryFragment,
    val kind: Int,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return when (kind) {
            0 -> fragment
            else -> fragment
        }
    }
}
