// A contact's profile, opened from the Audience tab as the app opens it (the contact deeplink into the main screen's graph),
// with the data the backend replacement (stubs/server) holds for the contact.
package com.evrilin.ui.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Fixes the screen at 360 by 1000 dp, the size under which the position checks below run.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1000dp")
class ContactProfileTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    /** Signs in with a page whose one contact wrote in, opens the Audience tab and taps the contact's row. */
    private fun openContact(setUp: (contactId: String) -> Unit = {}): Activity {
        // Order matters: sign in, connect page "42" and store it as the last active page, then
        // post an inbound SMS from "Ann Lee". The reply's subscriber_id goes to setUp before the
        // app opens, so setUp's data is on the backend when the profile first loads.
        app.signIn()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))
        setUp(app.post("/stub/fb42/inbound", """{"name":"Ann Lee","channel":"sms","text":"Hi","phone":"+15550100","email":"ann@example.org"}""")["subscriber_id"] as String)
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<View>(R.id.navigation_audience).performClick()
        app.settle()
        // Only the rows the list has laid out are searched; first throws if none of them shows
        // "Ann Lee".
        val list = main.findViewById<RecyclerView>(R.id.list)
        (0 until list.childCount).map(list::getChildAt).first { "Ann Lee" in app.shownTexts(it) }.performClick()
        app.settle()
        // The profile opens inside the main activity, so that activity is returned as the profile.
        return main
    }

    @Test
    fun openingAContactShowsItsProfile() {
        val profile = openContact()
        val texts = app.shownTexts(profile.window.decorView)
        // Both the name and the phone number from the inbound message must be visible.
        assertTrue(texts.toString(), "Ann Lee" in texts && "+15550100" in texts)
        // the header's name lies in the app bar, the collapsed bar's name hidden while it is expanded
        assertEquals(listOf("Ann Lee"), app.shownTexts(profile.findViewById(R.id.appBar)).filter { it == "Ann Lee" })
    }

    @Test
    fun theProfilesBackArrowLeavesIt() {
        val profile = openContact()
        val toolbar = profile.findViewById<Toolbar>(R.id.toolbar)
        // single throws unless the toolbar has exactly one ImageButton child.
        val back = (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton } // the app bar's navigation button
        // The button must have an icon, be visible and have a nonzero width, so a tap could reach
        // it.
        assertTrue(toolbar.navigationIcon != null && back.isShown && back.width > 0)
        back.performClick()
        app.settle()
        // After going back the avatar view is gone, and the list shows "Ann Lee" again.
        assertTrue(profile.findViewById<View>(R.id.iv_user_avatar) == null && "Ann Lee" in app.shownTexts(profile.window.decorView)) // the audience list
    }

    @Test
    fun removingATagFromTheProfileReachesTheBackend() {
        // Before the app opens, setUp creates tag "vip" and attaches it to the contact using the
        // new tag's id.
        val profile = openContact { contactId ->
            val tagId = app.post("/mobile/fb42/tags/create", """{"name":"vip"}""")["id"]
            app.post("/mobile/fb42/subscriber/addTag", """{"subscriber_id":"$contactId","tag_id":$tagId}""")
        }
        selectTab(profile, R.string.tab_title_sub_profile_tags)
        shownView(profile.window.decorView, "vip")!!.performClick() // a tapped tag asks to remove it
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.settle()

        // The backend record of subscriber 1002 must have an empty tag list.
        assertEquals(emptyList<Any>(), (app.get("/mobile/fb42/subscriber/info?subscriber_id=1002")["subscriber"] as Map<*, *>)["tags"])
        assertFalse("vip" in app.shownTexts(profile.window.decorView))
    }

    @Test
    fun addingATagFromTheProfileReachesTheBackend() {
        // Filled in during setUp, so the backend query below asks about this contact.
        var contactId = ""
        // The tag exists on the page but is not attached to the contact yet.
        val profile = openContact { contactId = it; app.post("/mobile/fb42/tags/create", """{"name":"vip"}""") }
        selectTab(profile, R.string.tab_title_sub_profile_tags)
        profile.findViewById<View>(R.id.fab_action).performClick() // opens the edit-tags screen with the page's tags
        app.settle()
        (shownView(profile.window.decorView, "vip")!!.parent as View).performClick() // the tag's row
        app.settle()

        val tags = (app.get("/mobile/fb42/subscriber/info?subscriber_id=$contactId")["subscriber"] as Map<*, *>)["tags"] as List<*>
        // The backend must hold exactly one tag on the contact, named "vip".
        assertEquals(listOf("vip"), tags.map { (it as Map<*, *>)["tag_name"] })
    }

    @Test
    fun searchingTheEditTagsScreenOffersToCreateTheTypedTag() {
        val profile = openContact { app.post("/mobile/fb42/tags/create", """{"name":"vip"}""") }
        selectTab(profile, R.string.tab_title_sub_profile_tags)
        profile.findViewById<View>(R.id.fab_action).performClick() // opens the edit-tags screen with the page's tags
        app.settle()
        // Walks up from the "vip" text to the first ancestor that contains the search view; that
        // ancestor is the edit-tags screen.
        val screen = generateSequence(shownView(profile.window.decorView, "vip")) { it.parent as? View }.first { it.findViewById<View>(R.id.searchView) != null }
        screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
        app.settle()
        screen.findViewById<SearchView>(R.id.searchView).setQuery("vi", false) // finds "vip", but no tag is named "vi"
        // 20 steps, each moving the simulated clock 50 ms, 1 s in all.
        repeat(20) { ShadowSystemClock.advanceBy(Duration.ofMillis(50)); app.step() } // past the search's debounce
        app.settle()
        val texts = app.shownTexts(screen)
        // Both the matching tag and the offer to create "vi" must show.
        assertTrue(texts.toString(), "vip" in texts && profile.getString(R.string.edit_tags_create_tag_label, "vi") in texts)
    }

    @Test
    fun theSequencesTabOpensTheEditSequencesScreen() {
        val profile = openContact { app.post("/stub/fb42/sequence/create", """{"name":"Welcome"}""") }
        selectTab(profile, R.string.tab_title_sub_profile_sequences)
        profile.findViewById<View>(R.id.fab_action).performClick() // lists the page's sequences
        app.settle()
        assertTrue("Welcome" in app.shownTexts(profile.window.decorView))
        // its title bar lies above the list
        val list = generateSequence(shownView(profile.window.decorView, "Welcome")) { it.parent as? View }.first { it is RecyclerView }
        // Returns the on-screen y coordinate of a view's top edge.
        fun top(view: View) = IntArray(2).also(view::getLocationOnScreen)[1]
        // The toolbar is looked up in the list's parent, and its top must be above the list's top.
        assertTrue(top((list.parent as View).findViewById(R.id.toolbar)) < top(list))
    }

    @Test
    fun aCustomFieldIsSetRefusedAWrongTypeAndClearedFromTheFieldsTab() {
        var contactId = ""
        // The page gets two fields, "Score" of type number and "City" of type text, before the app
        // opens.
        val profile = openContact { contactId = it
            app.post("/stub/fb42/customFields/create", """{"caption":"Score","type":"number"}""")
            app.post("/stub/fb42/customFields/create", """{"caption":"City","type":"text"}""")
        }
        // Reads the contact's "Score" value from the backend; it is null while unset, and single
        // throws unless exactly one field has that caption.
        fun score() = ((app.get("/mobile/fb42/subscriber/info?subscriber_id=$contactId")["subscriber"] as Map<*, *>)["customFields"] as List<*>)
            .map { it as Map<*, *> }.single { it["caption"] == "Score" }["value"]
        // Types into the field editor, presses its action button and waits.
        fun apply(value: String) {
            profile.findViewById<EditText>(R.id.input_field).setText(value)
            profile.findViewById<View>(R.id.btn_action).performClick()
            app.settle()
        }
        selectTab(profile, R.string.tab_title_sub_profile_fields)
        assertTrue(app.click(profile.window.decorView, "Score")) // opens the field's editor
        app.settle()

        apply("1.2.3") // digits and dots, not a number: the backend refuses it and the editor says why
        // The editor must show a message containing "does not fit".
        assertTrue(app.shownTexts(profile.window.decorView).any { "does not fit" in it })
        assertEquals(null, score())
        apply("42") // saved: back on the profile, reloaded
        // The backend returns the number as a double, so 42 reads as 42.0.
        assertEquals(42.0, score())
        assertTrue(app.click(profile.window.decorView, "Score"))
        app.settle()
        profile.findViewById<View>(R.id.btn_clear).performClick() // asks first
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.settle()
        // After the confirmed clear the backend holds no value again.
        assertEquals(null, score())
        profile.findViewById<View>(R.id.fab_action).performClick() // the page's fields, to edit
        app.settle()
        // The fields screen lists both fields and has no action button.
        assertTrue(profile.findViewById<View>(R.id.fab_action) == null && app.shownTexts(profile.window.decorView).containsAll(listOf("Score", "City")))
    }

    @Test
    fun unsubscribingTheSmsChannelClearsItsOptIn() {
        var contactId = ""
        val profile = openContact { contactId = it } // the channels tab shows first
        (shownView(profile.window.decorView, "+15550100")!!.parent as View).findViewById<View>(R.id.iv_right_icon).performClick()
        app.settle()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        menu.findViewById<RecyclerView>(R.id.menu_items_list).let { it.scrollToPosition(it.adapter!!.itemCount - 1) } // its last row
        app.settle()
        // Keeps the pattern's text before its first "%", so the match does not depend on the
        // channel name filled in.
        val unsubscribe = profile.getString(R.string.channel_menu_unsubscribe_pattern).substringBefore("%")
        assertTrue(app.click(menu, app.shownTexts(menu).first { it.startsWith(unsubscribe) }))
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.settle()

        val channels = (app.get("/mobile/fb42/subscriber/info?subscriber_id=$contactId")["subscriber"] as Map<*, *>)["channels"] as List<*>
        // Takes the first channel entry that has an "sms" map; its opt_in must be false.
        assertEquals(false, channels.firstNotNullOf { ((it as Map<*, *>)["sms"] as? Map<*, *>)?.get("opt_in") })
        val unsubscribed = profile.getString(R.string.user_profile_channel_unsubscribed_pattern).substringBefore("%")
        assertTrue(app.shownTexts(profile.window.decorView).any { it.startsWith(unsubscribed) })
    }

    @Test
    fun addingAnEmailAsksToConfirmFirst() {
        // setUp clears the contact's email, so the profile offers to add one.
        val profile = openContact { app.post("/mobile/fb42/subscriber/clearSystemField", """{"subscriber_id":"$it","field":"email"}""") }
        assertTrue(app.click(profile.window.decorView, profile.getString(R.string.channels_title_add_email)))
        app.settle()
        val action = profile.findViewById<View>(R.id.btn_action)
        assertFalse(action.isEnabled) // until the user ticks that they may
        profile.findViewById<CheckBox>(R.id.cb_confirm).isChecked = true
        action.performClick()
        app.settle()
        assertTrue(profile.findViewById<View>(R.id.input_field).isShown) // the email's editor
        // Walks up from the input field to the first ancestor that holds a title view, the editor.
        val editor = generateSequence(profile.findViewById<View>(R.id.input_field)) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_title) != null }
        fun top(id: Int) = IntArray(2).also(editor.findViewById<View>(id)::getLocationOnScreen)[1]
        assertTrue(top(R.id.tv_title) < top(R.id.input_field) && top(R.id.input_field) < top(R.id.btn_action)) // it reads down: title, field, Save
    }

    @Test
    fun deletingTheContactsDataLeavesTheContactWithoutIt() {
        var contactId = ""
        val profile = openContact { contactId = it
            val tagId = app.post("/mobile/fb42/tags/create", """{"name":"vip"}""")["id"]
            app.post("/mobile/fb42/subscriber/addTag", """{"subscriber_id":"$contactId","tag_id":$tagId}""")
        }
        val menu = profile.findViewById<Toolbar>(R.id.toolbar).menu
        // Opens the first toolbar item, which opens the profile's menu dialog.
        menu.performIdentifierAction(menu.getItem(0).itemId, 0) // the profile's menu
        app.settle()
        assertTrue(app.click(ShadowDialog.getLatestDialog().window!!.decorView, profile.getString(R.string.user_profile_menu_delete_data)))
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.settle()

        val contact = app.get("/mobile/fb42/subscriber/info?subscriber_id=$contactId")["subscriber"] as Map<*, *>
        // Both the tags and the system fields must be empty afterwards.
        assertEquals(emptyList<Any>(), contact["tags"])
        assertEquals(emptyMap<Any, Any>(), contact["systemFields"])
        val texts = app.shownTexts(profile.window.decorView) // the profile reloaded without the data
        // The name remains, but the phone number is no longer shown.
        assertTrue(texts.toString(), "Ann Lee" in texts && "+15550100" !in texts)
    }

    @Test
    fun theShopifyTabShowsTheContactsShopifyData() {
        val profile = openContact { contactId ->
            app.post("/stub/fb42/subscriber/setShopify", """{"subscriber_id":"$contactId","customer":{"id":7001,"state":"enabled",
                "currency":"USD","total_spent":120,"orders_count":3,"customer_url":"https://shop.example.org/c/7001"},"tags":["returning"]}""")
        }
        selectTab(profile, R.string.tab_title_sub_profile_shopify)
        val texts = app.shownTexts(profile.window.decorView)
        // The customer id, state, order count and Shopify tag must all be shown.
        assertTrue(texts.toString(), "7001" in texts && "enabled" in texts && "3" in texts && "returning" in texts)
        // no note and no checkout: their cards stay hidden
        assertFalse(listOf(R.id.tv_customer_note, R.id.tv_last_checkout_date).any { profile.findViewById<View>(it).isShown })
        // the account's help and link icons can be touched; the link opens the customer's page at the store
        val link = profile.findViewById<View>(R.id.iv_account_link)
        // Both icons must be visible and have a nonzero size.
        assertTrue(listOf(link, profile.findViewById(R.id.iv_account_help)).all { it.isShown && it.width > 0 && it.height > 0 })
        profile.findViewById<View>(R.id.iv_account_help).performClick() // no info screen: the profile stays
        link.performClick()
        // orEmpty turns a missing started activity into "", which fails the startsWith check.
        assertTrue(shadowOf(profile).nextStartedActivity?.dataString.orEmpty().startsWith("https://shop.example.org/c/7001"))
    }

    /**
     * Selects the tab whose text equals the title's string; first throws if no tab matches.
     */
    private fun selectTab(profile: Activity, title: Int) {
        val tabs = profile.findViewById<TabLayout>(R.id.tabs)
        (0 until tabs.tabCount).map(tabs::getTabAt).first { it!!.text == profile.getString(title) }!!.select()
        app.settle()
    }

    /**
     * Depth-first search of the shown views for a TextView whose text equals text exactly; a
     * hidden view excludes its whole subtree.
     */
    private fun shownView(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownView(view.getChildAt(it), text) }
        else -> null
    }
}
