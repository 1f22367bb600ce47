// Runs first-commit composables (a Kotlin one and a decompiled Java one) under Robolectric in a ComponentActivity and reads what they show
// through the composition's semantics tree.
package com.evrilin.design.compose.component

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import app.callbacks.Composer
import app.flow6.SwitchRow
import filter.combinators.Modifier2
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposableShowsTextTest {

    /**
     * Builds a fresh ComponentActivity through Robolectric, sets the content and idles the main
     * looper so the work queued for it runs. It then flattens the unmerged semantics tree
     * depth-first, parent before children. Unmerged nodes keep a text or toggle state on its own
     * node instead of folding it into a clickable ancestor.
     */
    private fun shownNodes(content: @Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        // findRoot searches the decor view depth-first for the first view implementing
        // ViewRootForTest, whose semanticsOwner gives the tree. If it finds none, the test fails
        // with an error.
        val root = findRoot(activity.window.decorView) ?: error("no compose view")
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return nodes
    }

    /**
     * Collects every Text semantics value of every node in tree order. One node may carry several
     * strings, and a node without Text adds none.
     */
    private fun shownTexts(content: @Composable () -> Unit): List<String> =
        shownNodes(content).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun kotlinComposableShowsItsText() {
        assertTrue(shownTexts { GroupHeaderText(text = "Channels") }.contains("Channels"))
    }

    @Test
    fun javaComposableShowsItsSwitch() {
        // app.flow6.SwitchRow is a decompiled Java composable lambda: it draws a switch through the app's composer.
        val states = shownNodes {
            // The Java lambda is called directly, with the Compose Modifier and the current
            // composer wrapped in the app's own types and 0 passed as the final int argument.
            SwitchRow({ _: Boolean -> }, true, true).invoke(Modifier2.of(Modifier), Composer.of(currentComposer), 0)
        }.mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
        assertEquals(listOf(ToggleableState.On), states)
    }
}
