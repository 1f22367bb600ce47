// The first-automation wizard's message editor: opened on one of the wizard's messages as the wizard opens it (the destination
// first_automation_edit_message with its FirstAutomationEditMessageFragmentArgs), the user edits the text and saves, and the edited
// message goes back to the screen that opened it under the key the wizard reads; a message turned off may be left blank and keeps its text.
package com.evrilin.ui.automations

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationEditMessageResult
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageFragmentArgs
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageParams
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FirstAutomationEditMessageTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun theEditedMessageGoesBackToTheWizard() {
        val (main, result) = openEditor()
        val screen = main.window.decorView
        assertTrue(app.shownTexts(screen).toString(), app.shownTexts(screen).containsAll(listOf("Ask about the budget", "What is your budget?")))
        setText(screen, "What budget do you have in mind?")
        assertTrue(app.shownTexts(screen).toString(), "What budget do you have in mind?" in app.shownTexts(screen))

        save(main)
        assertEquals(FirstAutomationEditMessageResult("shop", message.copy(text = "What budget do you have in mind?")), result())
    }

    @Test
    fun aMessageTurnedOffAndLeftBlankKeepsItsText() {
        val (main, result) = openEditor()
        val screen = main.window.decorView
        nodes(screen).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        app.step(100)
        setText(screen, "")
        save(main)
        assertEquals(FirstAutomationEditMessageResult("shop", message.copy(isEnabled = false)), result())
    }

    private val message = FirstAutomationMessageTemplateBo(3, "Ask about the budget", "What is your budget?", true,
        FirstAutomationMessageTemplateBo.Answer.Text(null))

    /**
     * Opens the editor on [message] as the wizard does (its destination with the wizard's arguments) from the app's main screen,
     * and returns the screen and what comes back under the key the wizard reads.
     */
    private fun openEditor(): Pair<FragmentActivity, () -> FirstAutomationEditMessageResult?> {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        val main = app.open(app.openFromLauncher().second) as FragmentActivity
        val navHost = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        var result: FirstAutomationEditMessageResult? = null
        navHost.childFragmentManager.setFragmentResultListener("first_automation_edit_message", main) { key, bundle ->
            result = BundleCompat.getParcelable(bundle, key, FirstAutomationEditMessageResult::class.java)
        }
        navHost.navController.navigate(R.id.first_automation_edit_message,
            FirstAutomationEditMessageFragmentArgs(FirstAutomationEditMessageParams(Page.Id(pageId), "shop", message)).toBundle())
        app.step(400) // the preview's typing dots animate without end
        return main to { result.also { assertEquals(R.id.live_chat, navHost.navController.currentDestination?.id) } }
    }

    private fun setText(screen: View, text: String) {
        nodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        app.step(100)
    }

    private fun save(main: FragmentActivity) {
        assertTrue(app.click(main.window.decorView, main.getString(R.string.action_save).uppercase())) // the app bar shows it in capitals
        app.step(400)
    }

    /** The Compose semantics nodes under [view]. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
