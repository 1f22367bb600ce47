/*
 * Waits for one fragment's view to be created, then passes it a pending deep link and snackbar
 * message. The fragment is read from the shared ref each time a view is created, not when this
 * callback is built.
 */
package app.main.navigation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.channels.events.SnackbarAction
import app.util3.handleNavEvent
import com.evrilin.design.value.TextValue
import com.evrilin.ui.main.MainActivity
import kotlin.jvm.internal.Ref

class FragmentViewCreatedCallback(
    private val fragmentRef: Ref.ObjectRef<Fragment?>,
    private val activity: MainActivity,
    private val uri: Uri?,
    private val message: TextValue?,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f != fragmentRef.element) {
            return
        }
        // Unregistering first means the deep link and message are handled once, even if the
        // fragment's view is created again later.
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        uri?.let { activity.handleDeepLink(it, fragmentRef.element) }
        message?.let { fragmentRef.element?.handleNavEvent(SnackbarAction(it)) }
    }
}
