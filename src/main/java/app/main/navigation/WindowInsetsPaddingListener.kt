/*
 * Sets the navigation drawer's top padding to the top system window inset and leaves its other
 * three sides as they are.
 */
package app.main.navigation

import android.view.View
import android.view.WindowInsets
import com.evrilin.ui.main.MainFragment

class WindowInsetsPaddingListener(private val fragment: MainFragment) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        fragment.navigationDrawer.run {
            setPadding(paddingLeft, insets.systemWindowInsetTop, paddingRight, paddingBottom)
        }
        return insets
    }
}
