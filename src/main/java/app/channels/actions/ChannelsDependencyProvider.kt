/*
 * Acts as a no-argument function that supplies one dependency of a ChannelsFragment, picked by the
 * index fixed at construction. Each invoke re-runs the chosen branch. Branches that build objects
 * therefore return a fresh instance per call, while the others return the fragment's current
 * members.
 */
package app.channels.actions

import app.channel.ChannelEmptyStateDelegate
import app.automation.views.ItemTypeDelegate
import app.conversation2.EventDispatcher
import app.dispatch4.ActionDispatcher
import app.flow.ItemDelegate
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment
import menu.MenuState

// Supplies one of the fragment's dependencies, chosen by index.
class ChannelsDependencyProvider(
    @JvmField val fragment: ChannelsFragment,
    @JvmField val index: Int
) : () -> Any? {
    /**
     * The result is typed Any?, so the caller must cast it to the type its index produces.
     */
    override fun invoke(): Any? {
        // Indices 0 to 4 have their own branches. Any other value, including negatives, builds a
        // ChannelEmptyStateDelegate whose three dispatchers target the viewModel's click,
        // right-icon click and long-click handlers.
        return when (index) {
            0 -> MenuState(ActionDispatcher(fragment, 12))
            1 -> fragment.viewModel
            // requireParentFragment throws IllegalStateException when the fragment has no parent
            // fragment, so index 2 works only while the fragment is nested.
            2 -> fragment.requireParentFragment()
            3 -> fragment.factory
            4 -> ComposableUtils(
                ItemDelegate(
                    fragment.emptyStateDelegate.value,
                    15
                ),
                ItemDelegate(fragment.headerDelegate.value, 22),
                ItemTypeDelegate(5)
            )
            else -> ChannelEmptyStateDelegate(
                EventDispatcher(
                    1,
                    fragment.viewModel,
                    UserProfileViewModel::class.java,
                    "onChannelClicked",
                    "onChannelClicked(Lcom/evrilin/domain/entity/ChannelBo;)V",
                    0,
                    7
                ),
                EventDispatcher(
                    1,
                    fragment.viewModel,
                    UserProfileViewModel::class.java,
                    "onChannelRightIconClicked",
                    "onChannelRightIconClicked(Lcom/evrilin/domain/entity/ChannelBo;)V",
                    0,
                    8
                ),
                EventDispatcher(
                    1,
                    fragment.viewModel,
                    UserProfileViewModel::class.java,
                    "onChannelLongClicked",
                    "onChannelLongClicked(Lcom/evrilin/domain/entity/ChannelBo;)V",
                    0,
                    9
                )
            )
        }
    }
}
