/*
 * Wraps one of two composable calls as a (composer, changed) function. invoke() casts target back
 * to the type its constructor stored: type 0 passes the back action to i_2.a, and any other type
 * passes the state to ContentScreen with tag or 1 sent through c_2.l.
 */
package app.ui.callbacks2

import app.callbacks.c_2
import app.callbacks.s_2
import content.ContentState
import app.util3.i_2
import screens.ContentScreen

// type selects which composable call invoke() repeats
class ContentCallback : (s_2, Int) -> Unit {
    private val type: Int
    private val transition: Boolean
    private val target: Any
    private val tag: Int

    // changed is accepted but not stored
    constructor(changed: Int, tag: Int, onBack: () -> Unit, transition: Boolean) {
        type = 0
        this.transition = transition
        target = onBack
        this.tag = tag
    }

    constructor(state: ContentState, transition: Boolean, tag: Int) {
        type = 1
        target = state
        this.transition = transition
        this.tag = tag
    }

    override fun invoke(composer: s_2, changed: Int) {
        when (type) {
            // The changed argument given to invoke is ignored in both branches, and the stored tag
            // is used instead.
            0 -> i_2.a(transition, target as () -> Unit, composer, 1, tag)
            else -> ContentScreen(target as ContentState, transition, composer, c_2.l(tag or 1))
        }
    }
}
