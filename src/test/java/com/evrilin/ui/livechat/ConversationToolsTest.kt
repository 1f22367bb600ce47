// The tools of an open conversation, as a signed-in user with a page meets them from the launcher: the chat box's attachments
// menu (saved replies, WhatsApp templates, flows), its menu (assignment, unread, pausing automations, unsubscribing), the app bar's
// close and reopen, the AI assistant, scheduled messages and labels, and the Live chat tab's filter and searches. What they read and change is held by the backend replacement (stubs/server).
package com.evrilin.ui.livechat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ConversationToolsTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() {
        app.close()
        Places.setAddressList(emptyList())
    }

    private lateinit var contact: String

    /** Signs in with page 42 where Ann Lee wrote on [channel] (and what [before] adds), opens the app from its launcher on the Live chat tab. */
    private fun openLiveChat(channel: String = "facebook", before: () -> Unit = {}): Activity {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        contact = app.post("/stub/fb$pageId/inbound", """{"name":"Ann Lee","channel":"$channel","text":"Hello there"}""")["subscriber_id"] as String
        before()
        val screen = app.open(app.openFromLauncher().second)
        app.settle(20)
        screen.findViewById<View>(R.id.navigation_live_chat).performClick()
        return screen.also { advance(it) }
    }

    /** [openLiveChat] and Ann Lee's conversation opened from the list. */
    private fun openConversation(channel: String = "facebook", before: () -> Unit = {}): Activity =
        openLiveChat(channel, before).also { click(it, "Ann Lee"); advance(it) }

    @Test
    fun aSavedReplyPickedFromTheAttachmentsMenuFillsTheChatBoxAndCountsAtTheBackend() {
        val screen = openConversation {
            app.post("/mobile/fb42/snippet/createOrUpdate", """{"title":"Greeting","content":"Hi, how can we help?","type":"text"}""")
        }

        attachmentsButton(screen).config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        click(screen, "Attachments menu canned responses title")
        advance(screen)
        click(screen, "Greeting")
        advance(screen)

        assertTrue(texts(screen).toString(), "Hi, how can we help?" in texts(screen))
        val snippets = app.get("/mobile/fb42/snippet/list")["snippets"] as List<*>
        assertEquals(1.0, (snippets.single() as Map<*, *>)["frequency"])
    }

    @Test
    fun aSavedReplyMadeInTheSavedRepliesListIsDeletedFromIt() {
        val screen = openConversation()
        attachmentsButton(screen).config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        click(screen, "Attachments menu canned responses title")
        advance(screen)

        // The empty list's create action opens the editor: its message, then its shortcut.
        click(screen, "Action create snippet")
        advance(screen)
        nodes(screen).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.zip(listOf("Hi, how can we help?", "Greeting"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); advance(screen) }
        click(screen, "EDIT SNIPPET CREATE ACTION NAME") // the app bar button shows its title in capitals
        advance(screen)
        val snippet = (app.get("/mobile/fb42/snippet/list")["snippets"] as List<*>).single() as Map<*, *>
        assertEquals("Greeting" to "Hi, how can we help?", snippet["title"] to snippet["content"])
        assertTrue(texts(screen).toString(), "Greeting" in texts(screen)) // back in the list

        // The row's context menu: the icon at its end.
        val row = nodes(screen).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Greeting" } == true }.boundsInWindow
        nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left >= row.right &&
            it.boundsInWindow.top < row.bottom + 40 && it.boundsInWindow.bottom > row.top - 40 }.maxBy { it.boundsInWindow.left }
            .config[SemanticsActions.OnClick].action!!.invoke()
        stepFrames(screen) // a popup polls its place on each frame: the main thread never idles while it shows
        click(screen, "Action delete")
        stepFrames(screen)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        advance(screen)

        assertEquals(emptyList<Any>(), app.get("/mobile/fb42/snippet/list")["snippets"])
    }

    @Test
    fun aWhatsAppTemplatePickedFromTheAttachmentsMenuIsSentOnWhatsApp() {
        val screen = openConversation("whatsapp") {
            app.post("/stub/fb42/whatsAppTemplates/create", """{"name":"order_ready","name_human":"Order ready","category_human":"Utility",""" +
                """"message":"Your order is ready","language_code":"en"}""")
        }

        attachmentsButton(screen).config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        click(screen, "Attachments menu message templates title")
        advance(screen)
        click(screen, "Order ready")
        advance(screen)
        sendButton(screen).config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)

        val messages = app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*>
        assertTrue(messages.toString(), messages.any { (it as Map<*, *>)["type"] == "msgout_lc_whatsapp" && it.toString().contains("text=Your order is ready") })
        assertTrue(texts(screen).toString(), "Your order is ready" in texts(screen))
    }

    @Test
    fun aLocationPickedFromTheAttachmentsMenuIsSentOnWhatsAppAndKeptAmongTheRecentLocations() {
        Places.setAddressList(listOf(Place("p1", "Avenida Paulista, 1000", "Bela Vista, Sao Paulo", LatLng(-23.5649, -46.6519))))
        val screen = openConversation("whatsapp")

        attachmentsButton(screen).config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        click(screen, "Attachment type location")
        advance(screen)
        type(screen, "paulista")
        click(screen, "Avenida Paulista, 1000")
        advance(screen)
        click(screen, "Action proceed")
        advance(screen)
        // The pin that sends shows once the map has loaded, which needs Google Play services (absent here): do what it does.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        all((screen as FragmentActivity).supportFragmentManager).filterIsInstance<AddressSearchConfirmationFragment>().single().viewModel.onSendClick()
        advance(screen)

        val messages = app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*>
        assertTrue(messages.toString(), messages.any { (it as Map<*, *>)["type"] == "msgout_lc_whatsapp" && it.toString().contains("Avenida Paulista, 1000") && it.toString().contains("-23.5649") })
        assertTrue(texts(screen).toString(), texts(screen).any { "Avenida Paulista, 1000" in it })

        // The place is kept: the location screen lists it next time.
        attachmentsButton(screen).config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        click(screen, "Attachment type location")
        advance(screen)
        assertTrue(texts(screen).toString(), "Avenida Paulista, 1000" in texts(screen))
    }

    @Test
    fun theFilterIconsUnassignedChoiceListsTheUnassignedConversationsOnly() {
        val screen = openLiveChat {
            // Bob Roe's conversation, assigned to the user by a teammate.
            val bob = app.post("/stub/fb42/inbound", """{"name":"Bob Roe","channel":"facebook","text":"Any news?"}""")["subscriber_id"]
            app.post("/mobile/fb42/liveChat/assignment", """{"subscriber_id":"$bob","assign_agent_ids":"${myId()}"}""")
        }
        assertTrue(texts(screen).toString(), "Bob Roe" in texts(screen))

        appBarActions(screen)[1].config[SemanticsActions.OnClick].action!!.invoke() // search, filter, menu
        advance(screen)
        click(screen, "Conversation unassigned")
        advance(screen)

        assertTrue(texts(screen).toString(), "Ann Lee" in texts(screen) && "Bob Roe" !in texts(screen))
    }

    @Test
    fun theSearchIconFindsMessagesAndContactsByTheirText() {
        val screen = openLiveChat {
            app.post("/stub/fb42/inbound", """{"name":"Bob Roe","channel":"facebook","text":"Where is my parcel?"}""")
            app.post("/stub/fb42/inbound", """{"name":"Parcel Desk","channel":"facebook","text":"Your parcel left"}""")
        }

        appBarActions(screen)[0].config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        screen.findViewById<SearchView>(R.id.searchView).setQuery("parcel", false)
        advance(screen)

        val texts = texts(screen) // the contact found and both messages, one row each
        assertTrue(texts.toString(), texts.containsAll(listOf("Parcel Desk", "Where is my parcel?", "Your parcel left")) && "Hello there" !in texts)
    }

    @Test
    fun theAudienceSearchListsTheContactsFoundAndOpensOne() {
        val screen = openLiveChat {
            app.post("/stub/fb42/inbound", """{"name":"Bob Roe","channel":"sms","text":"Hi","phone":"+15550199"}""")
        }
        screen.findViewById<View>(R.id.navigation_audience).performClick()
        advance(screen)

        screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
        advance(screen)
        screen.findViewById<SearchView>(R.id.searchView).setQuery("Zed", false)
        advance(screen)
        assertTrue(texts(screen).toString(), "Title not found" in texts(screen))
        screen.findViewById<SearchView>(R.id.searchView).setQuery("Bob", false)
        advance(screen)

        val texts = texts(screen)
        assertTrue(texts.toString(), "Bob Roe" in texts && "Ann Lee" !in texts)
        assertTrue(app.click(screen.window.decorView, "Bob Roe"))
        advance(screen)
        assertTrue(texts(screen).toString(), "+15550199" in texts(screen)) // the profile, with the phone the backend holds
    }

    @Test
    fun aFlowPickedFromTheAttachmentsMenuIsSentToTheContact() {
        val screen = openConversation {
            app.post("/mobile/fb42/flow/createOrUpdateAndPublish", """{"name":"Welcome","batch":{"root_content":"1","contents":[""" +
                """{"type":"default","content_id":"1","_oid":"c1","messages":[{"type":"text","_oid":"m1","content":{"text":"Welcome aboard"}}]}]}}""")
            app.post("/mobile/fb42/flow/createOrUpdateAndPublish", """{"name":"Follow-up","batch":{"root_content":"1","contents":[]}}""")
        }

        attachmentsButton(screen).config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        click(screen, "Attachments menu flows title")
        advance(screen)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Select flow toolbar title", "Welcome", "Follow-up")))
        assertTrue(texts(screen).toString(), app.click(screen.window.decorView, "Welcome"))
        advance(screen)
        assertTrue(texts(screen).toString(), "Welcome" in texts(screen)) // the chat box holds the flow
        sendButton(screen).config[SemanticsActions.OnClick].action!!.invoke()

        // The sending bubble animates without end: run the main thread's work a task at a time until the backend has the flow's message.
        fun sent() = (app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*>).any { it.toString().contains("text=Welcome aboard") }
        repeat(200) { if (!sent()) { app.step(50); Thread.sleep(20) } }
        assertTrue(sent())
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed() // opened again, the conversation shows it
        stepFrames(screen)
        click(screen, "Ann Lee")
        stepFrames(screen)
        assertTrue(texts(screen).toString(), "Welcome aboard" in texts(screen))
    }

    @Test
    fun typingOffersTheAiAssistantWhoseEditReplacesTheDraft() {
        val screen = openConversation()
        assertTrue("Live chat suggest ask ai" !in texts(screen))

        type(screen, "thanks for  writing, we will call you back")
        assertTrue(texts(screen).toString(), "Live chat suggest ask ai" in texts(screen))
        click(screen, "Live chat suggest ask ai")
        advance(screen)
        click(screen, "Livechat ai action fix spelling grammar")
        advance(screen)
        click(screen, "Livechat ai result action replace")
        advance(screen)

        assertTrue(texts(screen).toString(), "Thanks for writing, we will call you back." in texts(screen))
    }

    @Test
    fun theQuickActionsAssignTheConversationToATeammateAndUnassignIt() {
        val screen = openConversation()
        fun assignTo(row: String) {
            chatBoxButtonsLeft(screen).first().config[SemanticsActions.OnClick].action!!.invoke() // the chat box's menu
            advance(screen)
            click(screen, "Conversation qa assign to")
            advance(screen)
            assertTrue(texts(screen).toString(), windows(screen).any { app.click(it, row) })
            advance(screen)
        }
        fun assignee() = ((app.get("/mobile/fb42/liveChat/thread?subscriber_id=$contact")["thread"] as Map<*, *>)["assignment"] as Map<*, *>?)?.get("id")

        assignTo("Bo Manager label me") // the page's admins: the user
        assertEquals(myId(), assignee())
        assertTrue(texts(screen).toString(), "Conversation assigned to me" in texts(screen)) // under the contact's name
        assignTo("Conversation unassigned") // the sheet's last row
        assertEquals(null, assignee())
        assertTrue(texts(screen).toString(), "Conversation unassigned" in texts(screen) && "Conversation assigned to me" !in texts(screen))
    }

    @Test
    fun theMenuMarksTheConversationUnreadAndTheAppBarClosesAndReopensIt() {
        val screen = openConversation()
        // The status button at the end of the conversation's app bar: close, or reopen a closed one.
        fun statusButton() {
            val name = nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Ann Lee" } == true }.boundsInWindow
            nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left >= name.right && it.boundsInWindow.top < name.bottom }
                .maxBy { it.boundsInWindow.left }.config[SemanticsActions.OnClick].action!!.invoke()
            advance(screen)
        }

        // The chat box's menu marks it unread and goes back to the list.
        chatBoxButtonsLeft(screen).first().config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        click(screen, "Quick actions menu mark thread as unread")
        advance(screen)
        assertEquals(false, thread()["lc_thread_read"])
        assertTrue(texts(screen).toString(), "Title live chat" in texts(screen))

        // Opened again and closed, it leaves the list of open conversations ...
        click(screen, "Ann Lee")
        advance(screen)
        statusButton()
        assertEquals("closed", thread()["lc_thread_status"])
        assertTrue(texts(screen).toString(), "Title live chat" in texts(screen) && "Ann Lee" !in texts(screen))
        // ... and is listed under the closed ones, where it is reopened.
        click(screen, "Livechat conversations status title open")
        advance(screen)
        click(screen, "Title conversations close")
        advance(screen)
        click(screen, "Ann Lee")
        advance(screen)
        statusButton()
        assertEquals("opened", thread()["lc_thread_status"])
        assertTrue(texts(screen).toString(), "Hello there" in texts(screen)) // it stays open on the screen
    }

    @Test
    fun theMenuPausesAndResumesTheContactsAutomationsAndUnsubscribesTheContact() {
        val screen = openConversation()
        fun menu() { chatBoxButtonsLeft(screen).first().config[SemanticsActions.OnClick].action!!.invoke(); advance(screen) }

        menu()
        click(screen, "Conversation qa pause automation")
        advance(screen)
        click(screen, "Automation 1 hour")
        advance(screen)
        val until = ((thread()["user"] as Map<*, *>)["ts_automation_paused_until"] as Number).toLong() - System.currentTimeMillis() / 1000
        assertTrue("$until", until in 3500..3600)
        menu() // the pause row counts the time left down
        assertTrue(texts(screen).toString(), texts(screen).any { it.matches(Regex("00:5\\d:\\d\\d")) })
        click(screen, "Conversation qa pause automation") // ... whose intervals end with the resume
        advance(screen)
        click(screen, "Conversation qa resume automation")
        advance(screen)
        assertEquals(0.0, (thread()["user"] as Map<*, *>)["ts_automation_paused_until"])

        menu()
        assertTrue(texts(screen).toString(), texts(screen).none { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }) // no time left to count
        click(screen, texts(screen).first { it.startsWith("Unsubscribe button") }) // asks first
        advance(screen)
        click(screen, "Channel unsubscribe confirmation accept")
        advance(screen)
        assertEquals("unsubscribed", (thread()["user"] as Map<*, *>)["status"])
        // Opened again, the conversation keeps its history, and its chat box says the contact can't be written on.
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        advance(screen)
        click(screen, "Ann Lee")
        advance(screen)
        assertTrue(texts(screen).toString(), "Hello there" in texts(screen) && "Live chat disabled no opt in with channel Channel facebook" in texts(screen))
    }

    private fun thread() = app.get("/mobile/fb42/liveChat/thread?subscriber_id=$contact")["thread"] as Map<*, *>

    @Test
    fun aMessageScheduledFromTheChatBoxAfterTakingTheConversationIsDeletedFromItsList() {
        val screen = openConversation()

        // Scheduling (a long press on send) first asks to assign the conversation to the user.
        type(screen, "See you")
        sendButton(screen).config[SemanticsActions.OnLongClick].action!!.invoke()
        advance(screen)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        advance(screen)
        val thread = app.get("/mobile/fb42/liveChat/thread?subscriber_id=$contact")["thread"] as Map<*, *>
        assertEquals(myId(), (thread["assignment"] as Map<*, *>?)?.get("id"))
        // Then it opens the scheduling screen with the draft, whose create action schedules it at the time offered.
        sendButton(screen).config[SemanticsActions.OnLongClick].action!!.invoke()
        advance(screen)
        click(screen, "EDIT SCHEDULED MESSAGE CREATE ACTION NAME") // the app bar button shows its title in capitals
        advance(screen)
        val list = app.get("/mobile/fb42/scheduledMessages/list?subscriber_id=$contact")["list"] as List<*>
        assertEquals("See you", ((list.single() as Map<*, *>)["message_data"] as Map<*, *>)["text"])

        // The bar over the conversation opens its scheduled messages; a long press on one offers to delete it.
        click(screen, texts(screen).first { it.startsWith("Scheduled messages bar text one") })
        advance(screen)
        longClick(screen, "See you")
        stepFrames(screen)
        click(screen, "Action delete")
        stepFrames(screen)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        advance(screen)

        assertEquals(emptyList<Any>(), app.get("/mobile/fb42/scheduledMessages/list?subscriber_id=$contact")["list"])
    }

    @Test
    fun withLabelsOnALabelPickedInTheConversationIsSetOnTheContact() {
        // The dev settings' toggle, stored as FeatureToggles stores it; the page's team made a label on the web.
        app.store("feature_toggles", "lc_labels_enabled" to true)
        val screen = openLiveChat {
            app.post("/stub/fb42/labels/create", """{"name":"VIP","emoji":"*"}""")
            app.post("/stub/fb42/inbound", """{"name":"Bob Roe","channel":"facebook","text":"Thanks, bye"}""")
        }
        assertTrue(texts(screen).toString(), "Ann Lee" in texts(screen))
        click(screen, "Ann Lee")
        advance(screen)

        // The labels button: the first icon right of the contact's name in the conversation's app bar.
        val name = nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Ann Lee" } == true }.boundsInWindow
        nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left >= name.right && it.boundsInWindow.top < name.bottom }
            .minBy { it.boundsInWindow.left }.config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        click(screen, "VIP")
        advance(screen)
        click(screen, "Conversation labels menu action")
        advance(screen)

        val labels = app.get("/mobile/fb42/subscriber/labelsState?subscriber_id=$contact")["labels"] as List<*>
        assertEquals(true, (labels.single() as Map<*, *>)["state"])
        // The label's tab (the topmost "* VIP", its rows show it too) lists her conversation, with the label, and not Bob's.
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        advance(screen)
        generateSequence(nodes(screen).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "* VIP" } == true }.minBy { it.boundsInWindow.top }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        assertTrue(texts(screen).toString(), "Ann Lee" in texts(screen) && "Bob Roe" !in texts(screen) && texts(screen).count { it == "* VIP" } == 2)
        // Opened again, the conversation shows it under the contact's name.
        click(screen, "Ann Lee")
        advance(screen)
        assertTrue(texts(screen).toString(), "* VIP" in texts(screen))
    }

    @Test
    fun anAiLabelsRemoveUnsetsItOnTheContactAndItsUndoSetsItAgain() {
        app.store("feature_toggles", "lc_labels_enabled" to true)
        val screen = openConversation {
            // a label the AI sets for hot leads, enabled on the web; the AI labels Ann Lee with it
            val hot = app.post("/stub/fb42/labels/create", """{"name":"Hot","emoji":"*","ai_intent":"hot_lead"}""")["label_id"]
            app.post("/mobile/fb42/labels/enableAiLabel", """{"label_id":$hot}""")
            app.post("/stub/fb42/subscriber/labelByAi", """{"subscriber_id":"$contact","label_id":$hot}""")
        }
        fun labelled() = ((app.get("/mobile/fb42/subscriber/labelsState?subscriber_id=$contact")["labels"] as List<*>).single() as Map<*, *>)["state"]
        assertTrue(texts(screen).toString(), "Sys message ai label feedback text Hot" in texts(screen) && "* Hot" in texts(screen))

        click(screen, "SYS MESSAGE AI LABEL FEEDBACK REMOVE") // the message's buttons show their text in capitals
        app.settle() // the main thread's work without the clock moving on: the snackbar stays
        assertTrue(texts(screen).toString(), "Sys message ai label feedback remove snackbar" in texts(screen))
        assertEquals(false, labelled())
        assertTrue(windows(screen).any { app.click(it, "Action undo") }) // the snackbar's
        advance(screen)
        assertEquals(true, labelled())
    }

    @Test
    fun aScheduledMessageEditedFromItsListChangesAtTheBackend() {
        val screen = openConversation {
            app.post("/mobile/fb42/scheduledMessages/create", """{"subscriber_id":"$contact","channel":"facebook","type":"text","text":"Sale starts",""" +
                """"ts_scheduled":${System.currentTimeMillis() / 1000 + 3600}}""")
        }
        click(screen, texts(screen).first { it.startsWith("Scheduled messages bar text one") })
        advance(screen)

        longClick(screen, "Sale starts")
        stepFrames(screen)
        click(screen, "Action edit")
        stepFrames(screen)
        advance(screen)
        type(screen, "Sale starts at noon")
        click(screen, "EDIT SCHEDULED MESSAGE SAVE ACTION NAME") // the app bar button shows its title in capitals
        advance(screen)

        val list = app.get("/mobile/fb42/scheduledMessages/list?subscriber_id=$contact")["list"] as List<*>
        assertEquals("Sale starts at noon", ((list.single() as Map<*, *>)["message_data"] as Map<*, *>)["text"])
    }

    private fun type(screen: Activity, text: String) {
        nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        advance(screen)
    }

    private fun myId() = (app.get("/mobile/user/selfProfile")["profile"] as Map<*, *>)["user_id"] as String

    // region the screen

    /** The clickable icons right of the Live chat tab's app bar title. */
    private fun appBarActions(screen: Activity): List<SemanticsNode> {
        val title = nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Title live chat" } == true }.boundsInWindow
        return nodes(screen).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left >= title.right &&
                it.boundsInWindow.top < title.bottom && it.boundsInWindow.bottom > title.top
        }.sortedBy { it.boundsInWindow.left }
    }

    private fun advance(screen: Activity) = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); windows(screen).forEach(app::layOutCompose); Thread.sleep(50)
    }

    /** The app's windows: the screen's and those a dialog or a modal bottom sheet adds to the window manager. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(screen: Activity): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        val global = c.getMethod("getInstance").invoke(null)
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }.ifEmpty { listOf(screen.window.decorView) }

    /** Runs the main thread's work a task at a time for a while, laying out each window's Compose content. */
    private fun stepFrames(screen: Activity) = repeat(40) { app.step(50); windows(screen).forEach(app::layOutCompose); Thread.sleep(20) }

    private fun texts(screen: Activity) = windows(screen).flatMap { app.layOutCompose(it); app.shownTextsWithHostedViews(it) }

    private fun roots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(screen: Activity): List<SemanticsNode> = windows(screen).flatMap(::roots).flatMap { root ->
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Clicks the clickable element that shows [text], as a tap on it does. */
    private fun click(screen: Activity, text: String) {
        var node: SemanticsNode? = nodes(screen).lastOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        } ?: error("no \"$text\" in ${texts(screen)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Long-presses the element that shows [text]. */
    private fun longClick(screen: Activity, text: String) =
        nodes(screen).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnLongClick) != null } }
            .config[SemanticsActions.OnLongClick].action!!.invoke()

    /** The chat box's buttons left of its field, from left: the menu, then the attachments button inside the field's frame. */
    private fun chatBoxButtonsLeft(screen: Activity): List<SemanticsNode> {
        val box = nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.boundsInWindow
        return nodes(screen).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.right <= box.left && it.boundsInWindow.bottom > box.top &&
                it.boundsInWindow.top < box.bottom + 40
        }.sortedBy { it.boundsInWindow.left }
    }

    private fun attachmentsButton(screen: Activity) = chatBoxButtonsLeft(screen).last()

    /** The chat box's send button: the rightmost element that also takes a long press (send options). */
    private fun sendButton(screen: Activity) = nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnLongClick) != null }.maxBy { it.boundsInWindow.right }

    // endregion
}
