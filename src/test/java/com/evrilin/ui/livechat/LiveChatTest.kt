// The Live chat tab as a signed-in user with a page meets it: the app opens from its launcher on MainActivity, whose first
// tab is the live chat host; its conversation list, a conversation's messages and scheduled messages, and a sent message come from and go to the
// backend replacement (stubs/server), where a contact wrote to the page first; an email in a message opens its menu, whose
// "add to field" item asks to confirm and then sets it on the contact. A conversation's link opens it through the launcher, and its new-message push's notification straight on MainActivity.
// What a contact writes while the app is open arrives over the live-update socket, and so do the page's open conversation counts (the drawer's page row); a photo or file picked in the chat box is uploaded and sent,
// and so is a voice message recorded there.
package com.evrilin.ui.livechat

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.design.base.ContentVs2
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.push.PushMessageService
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationItemVs
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment
import com.evrilin.ui.menu.CustomMenuBottomSheet
import com.evrilin.ui.video.VideoPlayerFragment
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LiveChatTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    /** Signs in with a page where Ann Lee wrote "Hello there" (and what [before] adds), and opens the app from its launcher (the Live chat tab). */
    private fun openLiveChat(before: () -> Unit = {}): Activity {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        contact = app.post("/stub/fb$pageId/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Hello there"}""")["subscriber_id"] as String
        before()
        val (context, launch) = app.openFromLauncher()
        val screen = app.open(launch)
        app.settle(20)
        networkUp(context)
        // The bottom navigation's Live chat tab.
        screen.findViewById<View>(R.id.navigation_live_chat).performClick()
        return screen.also { advance(it) }
    }

    /**
     * Lets the main thread run for a while with its clock moving on as a device's does (the pager's page change, the lists' debounce),
     * and the screen's frames lay out its Compose content (Robolectric draws no window, see [AppUnderTest.layOutCompose]).
     */
    private fun advance(screen: Activity) = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); app.layOutCompose(screen.window.decorView); Thread.sleep(50)
    }

    private var contact: String? = null

    /**
     * The device's network comes up (Robolectric's default network has no internet capability) and its callbacks hear so, as on a
     * device; the live-update socket opens then. Once the screen is open: on this machine the socket would otherwise open before its
     * client listens (the socket library does not repeat its states), where on a device the connect takes longer than the app's start.
     */
    private fun networkUp(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    private fun texts(screen: Activity) = app.shownTexts(screen.window.decorView)

    @Test
    fun theLiveChatTabListsThePagesConversations() {
        val texts = texts(openLiveChat())

        assertTrue(texts.toString(), "Ann Lee" in texts && "Hello there" in texts)
    }

    @Test
    fun theListShowsTheOpenConversationsOnly() {
        val texts = texts(openLiveChat {
            // Another contact's conversation, closed by the page's team (e.g. on the web).
            val other = app.post("/stub/fb42/inbound", """{"name":"Bob Roe","channel":"facebook","text":"Thanks, bye"}""")["subscriber_id"]
            app.post("/mobile/fb42/liveChat/updateThreadStatus", """{"subscriber_id":"$other","status":"closed"}""")
        })

        assertTrue(texts.toString(), "Ann Lee" in texts && "Bob Roe" !in texts && "Thanks, bye" !in texts)
    }

    @Test
    fun openingAConversationShowsItsNewestMessagesAndScrollingUpLoadsEarlierOnes() {
        val screen = openLiveChat { repeat(30) { app.post("/stub/fb42/inbound", """{"subscriber_id":"$contact","name":"Ann Lee","channel":"facebook","text":"Message $it"}""") } }
        click(screen, "Ann Lee")
        advance(screen)
        // The conversation screen (its app bar names the contact) with the newest messages, a page of them.
        assertTrue(texts(screen).toString(), "Ann Lee" in texts(screen) && "Message 29" in texts(screen) && "Livechat conversations status title open" !in texts(screen))

        // The message list (newest at the bottom) scrolled up past the first page of messages: the earlier ones load and show.
        val list = nodes(screen).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        repeat(5) { if ("Hello there" !in texts(screen)) { list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 3000f); advance(screen) } }
        assertTrue(texts(screen).toString(), "Hello there" in texts(screen) && "Message 0" in texts(screen))
    }

    @Test
    fun aConversationLinkOpensTheConversation() {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        val contact = app.post("/stub/fb$pageId/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Hello there"}""")["subscriber_id"]
        // The link a notification of the conversation carries, through the launcher.
        val screen = app.open(app.openFromLauncher(Uri.parse("evrilin://live_chat?acc_id=$pageId&sub_id=$contact")).second)
        advance(screen)

        val texts = texts(screen)
        assertTrue(texts.toString(), "Ann Lee" in texts && "Hello there" in texts && "Livechat conversations status title open" !in texts)
    }

    @Test
    fun aNewMessageNotificationOpensTheConversation() {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        val contact = app.post("/stub/fb$pageId/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Hello there"}""")["subscriber_id"] as String
        // The contact's new-message push arrives (its payload under "k", as the backend sends it), and the app's notification's tap.
        val context = app.startProcess()
        Robolectric.buildService(PushMessageService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("k" to
            """{"type":"msg_text","custom":{"data_analytics_type":"new_message","acc_id":"$pageId","acc_name":"Shop","sub_id":"$contact",""" +
            """"sub_name":"Ann Lee","msg":"Hello there","msg_ch":"facebook"}}""")).build())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        repeat(200) { if (notifications.allNotifications.isEmpty()) app.settle(1) } // the dispatcher posts from its own thread
        val notification = notifications.allNotifications.single()
        val screen = app.open(shadowOf(notification.contentIntent).savedIntent)
        advance(screen)

        val texts = texts(screen)
        assertTrue(texts.toString(), "Ann Lee" in texts && "Hello there" in texts && "Livechat conversations status title open" !in texts)
    }

    @Test
    fun aSentTextReachesTheBackendAndShowsInTheConversation() {
        val screen = openLiveChat()
        click(screen, "Ann Lee")
        advance(screen)

        val field = nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("On my way"))
        advance(screen)
        // The send button: the icon right of the chat box's field that also takes a long press (send options), shown once there is text.
        val box = nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.boundsInWindow
        nodes(screen).single { it.config.getOrNull(SemanticsActions.OnLongClick) != null && it.boundsInWindow.left >= box.right && it.boundsInWindow.top < box.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen) // the list re-renders after its 300 ms debounce

        assertTrue(texts(screen).toString(), "On my way" in texts(screen))
        val messages = app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*>
        // The page's outgoing live chat message (msgout_lc), its text in the model's message items.
        assertTrue(messages.toString(), messages.any { m ->
            ((m as Map<*, *>)["model"] as Map<*, *>)["messages"].let { it as List<*> }.any { (it as Map<*, *>)["text"] == "On my way" }
        })
    }

    @Test
    fun whatAContactWritesWhileTheAppIsOpenShowsInTheListAndTheConversation() {
        app.store("feature_toggles", "lc_labels_enabled" to true)
        var vip: Any? = null
        val screen = openLiveChat { vip = app.post("/stub/fb42/labels/create", """{"name":"VIP","emoji":"*"}""")["label_id"] }
        // Bob writes while the list is open: the backend pushes it over the app's socket.
        app.post("/stub/fb42/inbound", """{"name":"Bob Roe","channel":"facebook","text":"Any news?"}""")
        advance(screen)
        assertTrue(texts(screen).toString(), "Bob Roe" in texts(screen) && "Any news?" in texts(screen))

        click(screen, "Ann Lee")
        advance(screen)
        app.post("/stub/fb42/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Still there?","subscriber_id":"$contact"}""")
        advance(screen)
        assertTrue(texts(screen).toString(), "Still there?" in texts(screen))

        // A label set on her elsewhere (the web) shows in the conversation's app bar, and goes when unset there.
        fun label(on: Boolean) = app.post("/mobile/fb42/subscriber/setLabels", """{"user_id":"$contact","labels":[{"label_id":$vip,"state":$on}]}""").also { advance(screen) }
        label(true)
        assertTrue(texts(screen).toString(), "* VIP" in texts(screen))
        label(false)
        assertTrue(texts(screen).toString(), "* VIP" !in texts(screen))
        // So does a label made on the web while she is open.
        vip = app.post("/stub/fb42/labels/create", """{"name":"Hot","emoji":"!"}""")["label_id"]
        label(true)
        assertTrue(texts(screen).toString(), "! Hot" in texts(screen))
    }

    @Test
    fun thePagesOpenConversationCountFollowsANewConversationAndAClose() {
        val screen = openLiveChat()
        // The drawer's row of the page: its name, then its open conversations, kept up by the socket's count events.
        screen.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        fun count() = advance(screen).let { app.shownTexts(screen.findViewById(R.id.navigationDrawerContent)) }.let { it.getOrNull(it.indexOf("Shop") + 1) }
        assertEquals("1", count())

        val bob = app.post("/stub/fb42/inbound", """{"name":"Bob Roe","channel":"facebook","text":"Any news?"}""")["subscriber_id"]
        assertEquals("2", count())
        app.post("/mobile/fb42/liveChat/updateThreadStatus", """{"subscriber_id":"$bob","status":"closed"}""")
        assertEquals("1", count())
    }

    @Test
    fun tappingAPhotoOrAVideoTheContactSentOpensItsViewer() {
        val screen = openLiveChat {
            app.post("/stub/fb42/inbound", """{"name":"Ann Lee","channel":"facebook","subscriber_id":"$contact","image":"${app.backend.url}/files/photo.jpg"}""")
        }
        // The newest message's bubble: lowest of the list's elements that take a long press (above the chat box's field).
        fun tapNewest() {
            val box = nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.boundsInWindow
            nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnLongClick) != null && it.boundsInWindow.bottom <= box.top }
                .maxBy { it.boundsInWindow.bottom }.config[SemanticsActions.OnClick].action!!.invoke()
            advance(screen)
        }
        click(screen, "Ann Lee")
        advance(screen)
        tapNewest()
        assertTrue(screen.findViewById<View>(R.id.photo_view)?.isShown == true)

        // Then she sends a video: back in the list, her conversation opened again plays it full screen.
        repeat(2) { (screen as FragmentActivity).onBackPressedDispatcher.onBackPressed(); advance(screen) }
        app.post("/stub/fb42/inbound", """{"name":"Ann Lee","channel":"facebook","subscriber_id":"$contact","video":"${app.backend.url}/files/clip.mp4"}""")
        click(screen, "Ann Lee")
        advance(screen)
        tapNewest()
        val screens = (screen as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(screens.toString(), screens.any { it is VideoPlayerFragment && it.isResumed })
    }

    @Test
    fun aFilePickedInTheChatBoxIsUploadedAndSent() {
        val screen = openLiveChat()
        click(screen, "Ann Lee")
        advance(screen)

        // The attachments menu's file item; the document picker answers with a PDF.
        attach(screen, R.string.attachment_type_file)
        val picker = shadowOf(screen).nextStartedActivityForResult
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/price-list.pdf")
        shadowOf(screen.contentResolver).registerInputStream(document, "%PDF-1.4 prices".byteInputStream())
        // The app's process name is its package's, as Android fills it in at install (WorkManager runs its work in that process only).
        screen.applicationInfo.processName = screen.packageName
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))

        // The upload's progress animates without end: the main thread runs task by task until the backend holds the message.
        val messages = { app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*> }
        repeat(500) { if (messages().none { it.toString().contains("title=price-list.pdf") }) { app.step(); Thread.sleep(20) } }
        assertTrue(messages().toString(), messages().any { it.toString().contains("title=price-list.pdf") })
        advance(screen) // the upload has ended, and its animation with it
        assertTrue(texts(screen).toString(), "price-list.pdf" in texts(screen))

        // Another file of the same name, picked next: its own contents are uploaded, not the first one's.
        attach(screen, R.string.attachment_type_file)
        val newer = Uri.parse("content://com.android.providers.downloads.documents/document/2/price-list.pdf")
        shadowOf(screen.contentResolver).registerInputStream(newer, "%PDF-1.4 new prices".byteInputStream())
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(newer))
        val uploads = { synchronized(app.backend.store) { app.backend.store.attachments.toSortedMap().values.map { String(it.bytes) } } }
        repeat(500) { if (uploads().size < 2) { app.step(); Thread.sleep(20) } }
        assertEquals(listOf("%PDF-1.4 prices", "%PDF-1.4 new prices"), uploads())
    }

    @Test
    fun aPhotoPickedInTheChatBoxIsPreviewedAndSent() {
        val screen = openLiveChat()
        click(screen, "Ann Lee")
        advance(screen)

        // The attachments menu's photo item; the gallery answers with a photo, which its preview's send button sends.
        attach(screen, R.string.attachment_type_image)
        val gallery = shadowOf(screen).nextStartedActivityForResult
        val photo = Uri.parse("content://com.android.providers.media.documents/document/beach.png")
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 3, 1), "png", it) }.toByteArray()
        shadowOf(screen.contentResolver).registerInputStreamSupplier(photo) { png.inputStream() } // read by the preview, then by the upload
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(photo))
        advance(screen)
        screen.findViewById<View>(R.id.btn_chat_box_send).performClick()

        val messages = { app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*> }
        repeat(500) { if (messages().none { it.toString().contains("image_size={width=4.0, height=3.0") }) { app.step(); Thread.sleep(20) } }
        assertTrue(messages().toString(), messages().any { it.toString().contains("image_size={width=4.0, height=3.0") })
    }

    @Test
    fun aVoiceMessageRecordedInTheChatBoxIsUploadedAndSent() {
        val screen = openLiveChat()
        shadowOf(screen.application).grantPermissions(Manifest.permission.RECORD_AUDIO) // the user allowed the microphone
        click(screen, "Ann Lee")
        advance(screen)

        // The mic: the icon right of the chat box's empty field; then the recording's stop, the rightmost icon of the chat box's row.
        val box = nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.boundsInWindow
        nodes(screen).single { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left >= box.right && it.boundsInWindow.bottom > box.top }
            .config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        val clickable = nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val row = clickable.maxOf { it.boundsInWindow.center.y }
        clickable.filter { it.boundsInWindow.top < row && it.boundsInWindow.bottom > row }.maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        // Robolectric's recorder writes no file: the test stands in for the microphone and writes the recording's file, the one
        // the chat box's preview holds.
        fun fragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { fragments(it.childFragmentManager.fragments) }
        val recorded = fragments((screen as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<MessageListFragment>().single()
            .viewModel._chatBoxState.value as ChatBoxVs2.Audio.Recorded
        File(recorded.state.uri.path!!).writeBytes("ADTS voice".toByteArray())
        screen.applicationInfo.processName = screen.packageName // WorkManager runs its work in the app's own process only
        // The preview's send button: the rightmost element that also takes a long press.
        nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnLongClick) != null }.maxBy { it.boundsInWindow.right }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The upload (the recorded bytes), sent as an attachment: a file whose mime is audio, a voice message.
        val voice = { (app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*>).firstOrNull { it.toString().contains("mime=audio/aac") } as Map<*, *>? }
        repeat(500) { if (voice() == null) { app.step(); Thread.sleep(20) } }
        val message = voice() ?: error("no voice message at the backend")
        val item = ((message["model"] as Map<*, *>)["messages"] as List<*>).single() as Map<*, *>
        assertEquals("msgout_lc" to "attachment", message["type"] to item["type"])
        val upload = (item["content"] as Map<*, *>)["data"] as Map<*, *>
        assertEquals("ADTS voice", java.net.URL(upload["file"] as String).readText())
        advance(screen) // the upload has ended, and its animation with it
        assertTrue(texts(screen).toString(), screen.getString(R.string.message_audio_title) in texts(screen)) // the sent message's player
    }

    @Test
    fun aConversationShowsTheMessagesScheduledInIt() {
        val screen = openLiveChat {
            app.post("/mobile/fb42/scheduledMessages/create", """{"subscriber_id":"$contact","channel":"facebook","type":"text","text":"Sale starts",""" +
                """"ts_scheduled":${System.currentTimeMillis() / 1000 + 3600}}""")
        }

        click(screen, "Ann Lee")
        advance(screen)

        // The bar over the conversation that names the day and time of its one scheduled message.
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("Scheduled messages bar text one") })
    }

    @Test
    fun anEmailOfAMessageIsAddedToTheContactAfterConfirming() {
        val screen = openLiveChat { app.post("/stub/fb42/inbound", """{"subscriber_id":"$contact","name":"Ann Lee","channel":"facebook","text":"ann@example.org"}""") }
        click(screen, "Ann Lee")
        advance(screen)

        // A tap on the message's email opens its menu (custom_menu), whose "add to field" item opens the confirmation.
        tap(screen, "ann@example.org")
        advance(screen)
        val fragments = { (screen as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
        val menu = fragments().filterIsInstance<DialogFragment>().single()
        assertTrue(app.click(menu.requireDialog().window!!.decorView, screen.getString(R.string.shortcut_add_to_field, screen.getString(R.string.email))))
        advance(screen)
        assertTrue(fragments().toString(), fragments().any { it is ConfirmChannelReplaceFragment && it.isResumed })
        val confirmation = fragments().first { it is ConfirmChannelReplaceFragment }.requireView() // off until agreed, no loader or error
        assertTrue(!confirmation.findViewById<View>(R.id.btn_action).isEnabled && listOf(R.id.content_loading, R.id.content_error).none { confirmation.findViewById<View>(it).isShown })

        // Agreed and continued, the contact's email editor opens with the message's email in its input layout; its save sets it at the backend.
        screen.findViewById<CheckBox>(R.id.cb_confirm).isChecked = true
        screen.findViewById<View>(R.id.btn_action).performClick()
        advance(screen)
        assertEquals("ann@example.org", screen.findViewById<TextInputLayout>(R.id.input_layout).editText!!.text.toString())
        screen.findViewById<View>(R.id.btn_action).performClick()
        advance(screen)
        val fields = (app.get("/mobile/fb42/subscriber/info?subscriber_id=$contact")["subscriber"] as Map<*, *>)["systemFields"]
        assertTrue(fields.toString(), fields.toString().contains("ann@example.org"))
    }

    @Test
    fun aConversationWhosePauseEndedShowsUnpausedInTheListOnceTheListChanges() {
        // Ann's automations paused for 30 s (as the web pauses them); the list opens while the pause lasts.
        var pausedAt = 0L
        val screen = openLiveChat {
            app.post("/mobile/fb42/pauseAutomation/setByInterval", """{"subscriber_id":"$contact","second_interval":30}""")
            pausedAt = System.currentTimeMillis()
        }
        fun annPaused() = fragments(screen).filterIsInstance<LiveChatHostFragment>().single().viewModelStore.let { store -> store.keys().map { store[it] } }
            .filterIsInstance<ConversationListViewModel>().mapNotNull { (it.state.value as? ContentVs2.Data)?.value }.flatMap { it.items }
            .filterIsInstance<ConversationItemVs>().first { it.contactName == "Ann Lee" }.isPaused
        assertTrue(annPaused())

        // The pause ends, then Bob writes: the list is built again, Ann's conversation unchanged.
        Thread.sleep(maxOf(0L, pausedAt + 31_000 - System.currentTimeMillis()))
        app.post("/stub/fb42/inbound", """{"name":"Bob Roe","channel":"facebook","text":"Any news?"}""")
        advance(screen)
        assertFalse(annPaused())
    }

    @Test
    fun aMessageScheduledFromOneChannelsTabClearsThatTabsDraft() {
        // Ann wrote on Instagram too, so her conversation has a tab for each channel; it is assigned to the user, who may schedule.
        val screen = openLiveChat {
            app.post("/stub/fb42/inbound", """{"subscriber_id":"$contact","name":"Ann Lee","channel":"instagram","text":"Hi on Instagram"}""")
            val me = (app.get("/mobile/fb42/liveChat/admins")["admins"] as List<*>).map { (it as Map<*, *>)["user_id"] }.single()
            app.post("/mobile/fb42/liveChat/assignment", """{"subscriber_id":"$contact","assign_agent_ids":"$me"}""")
        }
        click(screen, "Ann Lee")
        advance(screen)
        // Both tabs visited, then back to the one whose page was made first.
        val tabs = fragments(screen).filterIsInstance<TabbedConversationFragment>().single().tabs
        repeat(tabs.tabCount) { tabs.getTabAt(it)!!.select(); advance(screen) }
        val page = fragments(screen).filterIsInstance<MessageListFragment>().first()
        (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.select(); advance(screen); page.isResumed }
        assertEquals(2, fragments(screen).filterIsInstance<MessageListFragment>().size)

        // The text typed there, the send button's long press (schedule it), and the editor's save.
        page.viewModel.onChatBoxTextChange("Sale starts")
        page.viewModel.onChatBoxSendLongClick()
        advance(screen)
        fragments(screen).filterIsInstance<EditScheduledMessageFragment>().single().viewModel.onActionClick()
        advance(screen)

        assertEquals(1, (app.get("/mobile/fb42/scheduledMessages/list?subscriber_id=$contact")["list"] as List<*>).size)
        assertEquals("", (page.viewModel._chatBoxState.value as ChatBoxVs2.Text).text)
    }

    @Test
    fun tryingAgainAMessageThatFailedInOneChannelsTabResendsItThroughThatTab() {
        // Ann wrote on Instagram too, so her conversation has a tab for each channel; both visited, then back to the one made first.
        val screen = openLiveChat { app.post("/stub/fb42/inbound", """{"subscriber_id":"$contact","name":"Ann Lee","channel":"instagram","text":"Hi on Instagram"}""") }
        click(screen, "Ann Lee")
        advance(screen)
        val tabs = fragments(screen).filterIsInstance<TabbedConversationFragment>().single().tabs
        repeat(tabs.tabCount) { tabs.getTabAt(it)!!.select(); advance(screen) }
        val page = fragments(screen).filterIsInstance<MessageListFragment>().first()
        (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.select(); advance(screen); page.isResumed }

        // The channel refuses the text sent there; its error mark (the lowest clickable image above the chat box) opens its menu.
        app.post("/stub/fb42/refuseNextSend", "{}")
        page.viewModel.onChatBoxTextChange("On my way")
        page.viewModel.onChatBoxSendClick()
        advance(screen)
        val box = nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.boundsInWindow
        nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
            it.boundsInWindow.bottom <= box.top }.maxBy { it.boundsInWindow.bottom }.config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        val menu = fragments(screen).filterIsInstance<CustomMenuBottomSheet>().single()

        // "Try again": this tab's view model starts the resend, which reaches the backend on the tab's channel.
        val jobs = page.viewModel.viewModelScope.coroutineContext.job.children.toSet()
        assertTrue(app.click(menu.requireDialog().window!!.decorView, screen.getString(R.string.message_list_message_out_avatar_menu_try_again)))
        assertTrue((page.viewModel.viewModelScope.coroutineContext.job.children.toSet() - jobs).isNotEmpty())
        advance(screen)
        val sent = (app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*>).filter { it.toString().contains("text=On my way") }
        assertEquals(listOf(if (page.args.channelId == ChannelId.Facebook) "msgout_lc" else "msgout_lc_instagram"), sent.map { (it as Map<*, *>)["type"] })
    }

    /**
     * Taps the start of the text [text], as a finger does (a down and an up where the window shows it): Robolectric measures
     * no glyph widths, so only the text's first position maps to its first character.
     */
    private fun tap(screen: Activity, text: String) {
        val node = nodes(screen).last { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        val at = Offset(node.boundsInWindow.left, node.boundsInWindow.center.y)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10L * action, action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The screen's fragments, with theirs. */
    private fun fragments(screen: Activity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all((screen as FragmentActivity).supportFragmentManager.fragments)
    }

    // region the screen's Compose content

    /** Taps the chat box's "+" (next left of its field, after its menu button) and the attachments menu's item [item]. */
    private fun attach(screen: Activity, item: Int) {
        val box = nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.boundsInWindow
        nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.right <= box.left && it.boundsInWindow.bottom > box.top }
            .maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
        advance(screen)
        assertTrue(windows().any { app.click(it, screen.getString(item)) })
    }

    /** The root views of the app's windows: the screen's and those it opened over it (a bottom sheet, a popup). */
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
        val instance = global.getMethod("getInstance").invoke(null)
        (global.getMethod("getViewRootNames").invoke(instance) as Array<*>).map { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(screen: Activity): List<SemanticsNode> = roots(screen.window.decorView).flatMap { root ->
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Clicks the clickable element that shows [text], as a tap on it does. */
    private fun click(screen: Activity, text: String) {
        var node: SemanticsNode? = nodes(screen).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    // endregion
}
