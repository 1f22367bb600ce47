/*
 * Routes SlidingPaneLayout callbacks by the integer kind: kind 0 moves the target's container
 * along with the panel as it slides, and kind 1 drives a MainFragment's back-press callback and
 * sidebar analytics. Other kinds ignore every callback.
 */
package app.main.navigation

import android.view.View
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.evrilin.ui.main.MainFragment
import com.mobile.analytics.generated.ActionParam
import com.mobile.analytics.generated.Page

class DrawerListener(
    private val target: Any,
    private val kind: Int,
) : SlidingPaneLayout.PanelSlideListener {

    override fun onPanelSlide(panel: View, slideOffset: Float) {
        when (kind) {
            // The offset runs from 0 to 1, so a 300 px wide panel that is half open moves the
            // container 150 px.
            0 -> (target as ContainerHost).container.translationX = panel.width * slideOffset
        }
    }

    override fun onPanelOpened(panel: View) {
        when (kind) {
            1 -> {
                val fragment = target as MainFragment
                fragment.backPressedCallback.isEnabled = true
                fragment.analytics.track(Page.SidebarEvent(ActionParam("open")))
            }
        }
    }

    override fun onPanelClosed(panel: View) {
        when (kind) {
            1 -> (target as MainFragment).backPressedCallback.isEnabled = false
        }
    }
}
