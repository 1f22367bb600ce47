// A required (hard) update leaves the user no way back from the update screen; a soft one keeps it.
package com.evrilin.ui.launch

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evrilin.domain.entity.AppUpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NeedUpdateActivityTest {

    /**
     * Passes the update info under the "updateScreen" extra, and setup() drives the activity
     * through create, start and resume, so its views are laid out before a test reads them.
     */
    private fun open(info: AppUpdateInfo): NeedUpdateActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NeedUpdateActivity::class.java)
            .putExtra("updateScreen", info)
        return Robolectric.buildActivity(NeedUpdateActivity::class.java, intent).setup().get()
    }

    @Test
    fun hardUpdateHidesTheToolbarAndShowsTheServerTitle() {
        // A hard update with a title and a null last value: the toolbar goes, and the empty view
        // shows that title and its primary button.
        val activity = open(AppUpdateInfo(AppUpdateInfo.Type.HARD, "Update required", null))

        assertEquals(View.GONE, activity.toolbar.visibility)
        assertEquals("Update required", activity.emptyView.titleView.text.toString())
        assertEquals(View.VISIBLE, activity.emptyView.primaryButton.visibility)
    }

    @Test
    fun softUpdateKeepsTheToolbar() {
        // A soft update with no title, checked only for the toolbar staying visible.
        val activity = open(AppUpdateInfo(AppUpdateInfo.Type.SOFT, null, null))

        assertEquals(View.VISIBLE, activity.toolbar.visibility)
    }
}
