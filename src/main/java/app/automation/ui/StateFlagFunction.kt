/*
 * Runs one of two actions on an audience view model's state. Kind 0 turns compact view off. Any
 * other kind returns true only when compact view, scroll on top and show scroll on top are all
 * false.
 */
package app.automation.ui

import animation.AudienceViewModel

    class StateFlagFunction(private val state: AudienceViewModel, private val kind: Int): () -> Any{
        override fun invoke(): Any {
            return when(kind){
                0 -> {
                    state.isCompactView.value = false
                    Unit
                }
                else -> {
                    state.showScrollOnTop.value == state.isCompactView.value && !state.isScrollOnTop.value && !state.showScrollOnTop.value
                }
            }
        }

    }
