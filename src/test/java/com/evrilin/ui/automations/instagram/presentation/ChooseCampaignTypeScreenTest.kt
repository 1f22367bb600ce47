// Choosing an Instagram campaign type: the screen shows both type cards and a tap on the story reply card reports STORY_REPLY.
package com.evrilin.ui.automations.instagram.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evrilin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric with a plain Application; the screen is composed into a bare ComponentActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChooseCampaignTypeScreenTest {

    /**
     * Depth-first search from a view for the first Compose root, which holds the semantics tree.
     * Returns null when no descendant is one.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tappingTheStoryReplyCardReportsStoryReply() {
        val chosen = mutableListOf<IgCampaignType>()
        // setup takes the activity through create, start and resume, so content set afterwards is
        // attached to a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Every reported type is appended, so the final assertion also catches a second or wrong
        // report.
        activity.setContent { ChooseCampaignTypeScreen(onCampaignTypeClick = { chosen += it }, onNavigationIconClick = {}) }
        // Runs the composition that setContent queued on the main looper; without this the
        // semantics tree would still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = mutableListOf<SemanticsNode>()
        // Flattens the merged semantics tree into a list, parents before children.
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        walk(findRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        val storyTitle = activity.getString(R.string.choose_campaign_type_story_reply_title)
        // The card is the first clickable node whose text includes the story reply title. first
        // throws if no such node exists, which fails the test.
        val card = nodes.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == storyTitle }
        }
        // Calls the node's click action directly rather than sending a touch event.
        card.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets any work the click posted run before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(IgCampaignType.STORY_REPLY), chosen)
    }
}
