/*
 * Checks the app's own resources in a Robolectric runtime under the app theme: layouts inflate,
 * lists get layout managers, rows wrap their height, tapped icons get images, and app bars,
 * buttons and navigation graphs follow reading order and declare a start. Most tests intersect
 * R.layout's fields with the file names in src/main/res/layout, so library layouts drop out, and
 * then inflate each layout into a throwaway FrameLayout. Each test collects the offending names
 * into a list and compares it with an empty list. The source-scanning tests read src/main/java as
 * text with regexes and read every folder relative to the working directory.
 */
package com.evrilin

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evrilin.common.presentation.progressbutton.ProgressButton
import com.evrilin.design.component.button.ButtonView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/** The app's theme, its layouts and its navigation graphs load as the screens load them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    /**
     * One themed context shared by each test here, so theme attributes the layouts reference
     * resolve under EvriLinTheme rather than the bare application context.
     */
    private val themed = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.EvriLinTheme)

    @Test
    fun everyLayoutInflatesInTheAppTheme() {
        // Guard that the theme applied: an unresolved colorPrimary reads as the default 0, which
        // stops the test before any layout is inflated.
        val colors = themed.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        assertNotEquals(0, colors.getColor(0, 0))
        // A TypedArray is recycled as soon as its one value has been read.
        colors.recycle()
        val inflater = LayoutInflater.from(themed)
        // the app's own layouts (the libraries' layouts are theirs to test)
        val own = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        // Each matching R.layout field is read statically by getInt(null) and inflated. A success
        // maps to null and drops out, and an InflateException becomes a "name: exception" entry,
        // so failed holds only the broken layouts.
        val failed = R.layout::class.java.fields.filter { it.name in own }.mapNotNull { field ->
            try {
                // a <merge> layout inflates only into its parent
                val merge = java.io.File("src/main/res/layout/${field.name}.xml").readText().contains("<merge")
                // attachToRoot follows merge, because a <merge> root only inflates into a parent.
                // Other layouts inflate detached but still get layout params from the FrameLayout.
                inflater.inflate(field.getInt(null), FrameLayout(themed), merge)
                null
            } catch (e: InflateException) {
                "${field.name}: $e"
            }
        }
        // Comparing with an empty list makes one failure message show every broken layout, not
        // just the first.
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun everyListOfALayoutInTheBuildHasALayoutManager() {
        val inflater = LayoutInflater.from(themed)
        // Each trimmed line is compared exactly with File.path from the walk below, so entries
        // must be relative paths beginning with src/main/java.
        val excluded = java.io.File("excluded-sources.txt").readLines().map { it.trim() }.toSet()
        // the built code that inflates each layout (by its id or its view binding), and whether it gives a list a layout manager
        val users = HashMap<String, MutableList<Boolean>>()
        // Per source file, each layout it names is counted once and gets one Boolean saying
        // whether that same file sets a layout manager; a layout used from three files gets three
        // entries.
        java.io.File("src/main/java").walk().filter { it.isFile && it.path !in excluded }.forEach { file ->
            val text = file.readText()
            // A file names a layout either as layout.x or through a view binding class turned to
            // snake case. Example: ItemTagRowBinding captures ItemTagRow, the lookbehind puts an
            // underscore before every capital or digit except the first character, giving
            // Item_Tag_Row, and lowercasing gives item_tag_row.
            val named = Regex("layout\\.(\\w+)").findAll(text).map { it.groupValues[1] } +
                Regex("(\\w+)Binding\\b").findAll(text).map { m -> m.groupValues[1].replace(Regex("(?<=.)([A-Z0-9])"), "_$1").lowercase() }
            // The layout-manager check is textual and per file: "layoutManager =" or
            // "setLayoutManager(" anywhere in it counts, whichever list it belongs to.
            named.toSet().forEach { users.getOrPut(it) { ArrayList() } += "layoutManager =" in text || "setLayoutManager(" in text }
        }
        val own = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        // Only layouts that some scanned file names, where none of those files sets a layout
        // manager, are inflated. A layout no file names has a null entry, and null == true is
        // false, so it is skipped.
        val lacking = R.layout::class.java.fields.filter { it.name in own && users[it.name]?.none { set -> set } == true }.filter { field ->
            val merge = java.io.File("src/main/res/layout/${field.name}.xml").readText().contains("<merge")
            val root = FrameLayout(themed).let { parent -> inflater.inflate(field.getInt(null), parent, merge) }
            // Depth-first gathering of every RecyclerView in the tree, the root included, and
            // lists nested inside other groups.
            fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
            // Only a layout manager set during inflation, such as from an XML attribute, counts
            // here.
            lists(root).any { it.layoutManager == null } // a list with no layout manager lays out no row
        }.map { it.name }
        assertEquals(emptyList<String>(), lacking)
    }

    @Test
    fun everyRowIsAsTallAsItsContent() {
        // a row as tall as its list shows one row a screen; the segment strip's chips are as wide as their content too
        val own = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.filter { it.startsWith("item_") }.toSet()
        // Each item_ layout is inflated detached, so its root keeps the params written in its XML.
        // A match_parent height fails, and names starting item_segment_suggest also fail on a
        // match_parent width.
        val filling = R.layout::class.java.fields.filter { it.name in own }.filter { field ->
            val params = LayoutInflater.from(themed).inflate(field.getInt(null), FrameLayout(themed), false).layoutParams
            params.height == ViewGroup.LayoutParams.MATCH_PARENT ||
                field.name.startsWith("item_segment_suggest") && params.width == ViewGroup.LayoutParams.MATCH_PARENT
        }.map { it.name }
        assertEquals(emptyList<String>(), filling)
    }

    @Test
    fun everyIconTheCodeTapsHasAnImage() {
        // an ImageView with no src is 0 wide or tall on a wrap_content side; one the code taps but gives no image can't be touched
        val excluded = java.io.File("excluded-sources.txt").readLines().map { it.trim() }.toSet()
        val tapped = HashMap<String, MutableSet<String>>() // id -> the folders of the code that taps it
        val users = HashMap<String, MutableSet<String>>() // layout -> the folders of the code that inflates it (by its id or its view binding)
        // Unlike tapped, no folder is kept here, so an image given to an id in any file clears
        // that id in every layout.
        val imaged = HashSet<String>()
        // Any call whose name starts with bindImage, setImage or load, followed by an opening
        // parenthesis, counts as giving an image; both scans below share it.
        val image = "(bindImage\\w*|setImage\\w*|load\\w*)\\("
        // The folder is the file's parent directory, so a tap only counts for a layout inflated
        // from code in the same directory.
        java.io.File("src/main/java").walk().filter { it.isFile && it.path !in excluded }.forEach { file ->
            val (text, folder) = file.readText() to file.parent
            (Regex("layout\\.(\\w+)").findAll(text).map { it.groupValues[1] } + Regex("(\\w+)Binding\\b").findAll(text)
                .map { m -> m.groupValues[1].replace(Regex("(?<=.)([A-Z0-9])"), "_$1").lowercase() }).forEach { users.getOrPut(it) { HashSet() } += folder }
            // Direct form: R.id.x), then any closing parens, !!, ? or an as-cast, then the call.
            // Group 3 is the method: a click listener records a tap with the folder, and anything
            // else marks the id imaged. Example: (findViewById(R.id.icon) as
            // ImageView).setImageResource( marks icon imaged.
            Regex("R\\.id\\.(\\w+)\\)[\\s)!?]*(as \\w+\\??\\)?)?\\s*\\.(setOnClickListener|$image)").findAll(text).forEach {
                if (it.groupValues[3] == "setOnClickListener") tapped.getOrPut(it.groupValues[1]) { HashSet() } += folder else imaged += it.groupValues[1]
            }
            // Variable form: a name assigned, with an optional type, from a line that contains
            // R.id.x. Example: val close: View = findViewById(R.id.close) gives v = close and id =
            // close.
            Regex("(\\w+)\\s*(:[^=\\n]*)?=\\s*\\(?[^\\n=]*R\\.id\\.(\\w+)\\b").findAll(text).forEach { m ->
                val (v, id) = m.groupValues[1] to m.groupValues[3]
                // The variable counts as tapped if the file calls v.setOnClickListener anywhere,
                // or assigns the same R.id to v in an .apply block whose first statement, after
                // any // lines, is setOnClickListener.
                if (Regex("\\b$v\\.setOnClickListener|\\b$v\\s*=[^\\n]*R\\.id\\.$id\\b[^\\n]*\\.apply \\{(\\s*//[^\\n]*)*\\s*setOnClickListener").containsMatchIn(text)) tapped.getOrPut(id) { HashSet() } += folder
                // The variable counts as imaged if an image call follows v. directly, or comes
                // before the first closing brace of a v.apply block, or if v appears inside
                // loadAvatar( or into( parentheses.
                if (Regex("\\b$v(\\.apply \\{[^}]*\\b|\\.)$image|(loadAvatar|into)\\([^)\\n]*\\b$v\\b").containsMatchIn(text)) imaged += id
            }
        }
        // A tag is reported as layout: id when it is an ImageView or ImageButton, qualified names
        // included, with no android:src, wrap_content somewhere in the tag and an @+id. It must
        // also never be imaged and be tapped from a folder that also inflates this layout.
        val blank = java.io.File("src/main/res/layout").listFiles()!!.flatMap { file ->
            val name = file.name.removeSuffix(".xml")
            Regex("<(\\w+\\.)*Image(View|Button)\\b[^>]*>").findAll(file.readText()).map { it.value }
                .filter { "android:src" !in it && "wrap_content" in it }
                .mapNotNull { tag -> Regex("@\\+id/(\\w+)").find(tag)?.groupValues?.get(1) }
                .filter { id -> id !in imaged && tapped[id].orEmpty().any { it in users[name].orEmpty() } }.map { "$name: $it" }.toList()
        }
        assertEquals(emptyList<String>(), blank)
    }

    @Test
    fun everyAppBarComesFirst() {
        // a title bar after the content sits below its list, or off the screen under a long one
        val own = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        // Merge layouts are skipped. A vertical LinearLayout root fails if a Toolbar or
        // AppBarLayout sits at any child index from 1 up, so the bar must be child 0. Other roots
        // give a range that is empty and pass unchecked.
        val late = R.layout::class.java.fields.filter { it.name in own && "<merge" !in java.io.File("src/main/res/layout/${it.name}.xml").readText() }.filter { field ->
            val root = (LayoutInflater.from(themed).inflate(field.getInt(null), FrameLayout(themed), false) as? LinearLayout)?.takeIf { it.orientation == LinearLayout.VERTICAL }
            (1 until (root?.childCount ?: 0)).map { root!!.getChildAt(it) }.any { it is Toolbar || it is AppBarLayout }
        }.map { it.name }
        assertEquals(emptyList<String>(), late)
    }

    @Test
    fun everyButtonComesAfterTheTextsAndFieldsBesideIt() {
        // a vertical layout reads from the top: its title, texts, fields and checkboxes, then the buttons that act on them
        val own = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        // CompoundButton extends Button, so checkboxes and switches are excluded here; the app's
        // ProgressButton and ButtonView are added.
        fun button(v: View) = v is Button && v !is CompoundButton || v is ProgressButton || v is ButtonView
        // Button extends TextView, so plain buttons are taken out, and CompoundButtons are brought
        // back as content that is read.
        fun read(v: View) = v is TextView && v !is Button || v is CompoundButton || v is TextInputLayout
        // Walks the whole tree. A group fails if it is a vertical LinearLayout that has a read
        // view anywhere from its first button on, or if any child subtree fails. Example: [title,
        // button, checkbox] gives first = 1 and drop(1) holds the checkbox, so it fails; [title,
        // field, button] passes.
        fun upsideDown(v: View): Boolean = (v as? ViewGroup)?.let { g ->
            val children = (0 until g.childCount).map(g::getChildAt)
            val first = children.indexOfFirst(::button)
            g is LinearLayout && g.orientation == LinearLayout.VERTICAL && first >= 0 && children.drop(first).any(::read) || children.any(::upsideDown)
        } ?: false
        val late = R.layout::class.java.fields.filter { it.name in own }.filter { field ->
            val merge = java.io.File("src/main/res/layout/${field.name}.xml").readText().contains("<merge")
            // For a merge layout, inflate returns the attached FrameLayout, so only its children
            // can fail, since the FrameLayout itself is not a LinearLayout.
            upsideDown(LayoutInflater.from(themed).inflate(field.getInt(null), FrameLayout(themed), merge))
        }.map { it.name }
        assertEquals(emptyList<String>(), late)
    }

    @Test
    fun navigationGraphsNameTheirStart() {
        // Only these five graphs are checked; a new graph is covered only once it is added here.
        for (graph in listOf(R.navigation.sign_in_graph, R.navigation.live_chat_graph, R.navigation.select_page_v2_graph,
                R.navigation.stories_graph, R.navigation.accept_invite_graph)) {
            val parser = themed.resources.getXml(graph)
            // Skips the prolog and any nodes before the first start tag, which must be the
            // <navigation> root.
            while (parser.next() != XmlPullParser.START_TAG) Unit
            assertEquals("navigation", parser.name)
            // The res-auto namespace is the app: prefix, where the navigation library reads
            // startDestination.
            assertTrue(parser.getAttributeValue("http://schemas.android.com/apk/res-auto", "startDestination") != null)
        }
    }
}
