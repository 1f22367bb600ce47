// The app database (AppRoomDatabase through Room) keeps a page with every field the page list
// shows, and sign-out's clearTables empties it.
package com.evrilin.data.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evrilin.common.domain.UserRole
import com.evrilin.data.db.converter.MessageSendAdditionalDataTypeConverter
import com.evrilin.data.db.converter.RecentsTypeConverter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.base.data.db.AutomationDBo
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocation
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs against an in-memory Room database that is rebuilt for each test and closed after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppRoomDatabaseTest {

    /**
     * One Moshi with no extra adapters, shared by both type converters.
     */
    private val moshi = Moshi.Builder().build()

    // The converters DatabaseModule hands to the builder.
    private val db: AppDatabase = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), AppRoomDatabase::class.java,
    ).addTypeConverter(MessageSendAdditionalDataTypeConverter(moshi))
        .addTypeConverter(RecentsTypeConverter(moshi))
        .allowMainThreadQueries().build()

    /**
     * The field is typed as AppDatabase, so it is cast back to AppRoomDatabase to reach close().
     */
    @After
    fun close() = (db as AppRoomDatabase).close()

    @Test
    fun pageIsStoredAndCleared() {
        // A page with nested and sealed values, including an Unknown caption status, a Free
        // pricing policy, limited abilities and abilities left null. Comparing it after the round
        // trip checks that storage maps each of them both ways.
        val page = Page(
            id = Page.Id("42"), name = "Shop", alias = "shop", activeUsers = 7, link = null,
            captionStatus = Page.CaptionStatus.Unknown("new"), proStatus = Page.ProStatus.Pro,
            planName = Page.PlanName.Business,
            pricingPolicy = Page.PricingPolicy.Free(warningThreshold = 80, blockThreshold = 100),
            avatarUrl = null, openThreadCount = 3, notifyNewMessage = true, notifyAdmin = false,
            lcBehavior = Page.LcBehavior.Manually, socketChannel = "ch-42",
            channels = Page.Channels(
                fb = Page.Channel.Facebook(turnedOn = true, messagingWindowDays = 7, canRefreshPermissions = false),
                sms = Page.Channel.Sms(false), email = Page.Channel.Email(true),
                whatsApp = Page.Channel.WhatsApp(true), instagram = Page.Channel.Instagram(false),
                tiktok = Page.Channel.TikTok(true),
            ),
            isFavorite = true, isHidden = false, isQuestionnairePassed = true, isBlocked = false,
            isExpired = false, isLiveChatSeat = true, isLiveChatThreadsFilterEnabled = true,
            notificationSettings = Page.NotificationSettings(
                Page.NotificationSettings.Thread(isAssignedToMeEnabled = true, isUnassignedEnabled = false),
                isAutomationStatsEnabled = false, isRecommendationsEnabled = true,
            ),
            flags = Page.Flags(isLiveChatLabelsEnabled = true, isWebViewQaForCreationEnabled = false),
            abilities = Page.Abilities(
                whatsAppChannel = Page.BasicAbility(Page.AbilityState.Enabled), smsChannel = null,
                emailChannel = null,
                channelsCount = Page.AbilityWithLimit(Page.AbilityState.Limited, limit = 5, used = 3),
                scheduledMessages = null, cannedResponses = null, aiBasedSystemLabels = null,
                activeSubscribers = Page.AbilityWithLimit(Page.AbilityState.Enabled, limit = 1000, used = 12),
            ),
            userRole = UserRole.LiveChatAgent,
            isInAppPurchasesAvailable = true,
        )

        db.pagesDao.insert(page)
        // findById must return a page equal by Page.equals, so the stored form loses nothing that
        // equality compares.
        assertEquals(page, db.pagesDao.findById(page.id))
        // The same row answers the dedicated count query with the 3 set above.
        assertEquals(3, db.pagesDao.getOpenThreadCount(page.id))

        // After clearTables, the same lookup finds nothing.
        db.clearTables()
        assertNull(db.pagesDao.findById(page.id))
    }

    @Test
    fun automationWithoutChannelsReadsBackWithoutChannels() = runBlocking {
        // channels is an empty list, and the read-back must equal it, so an empty list has to
        // survive storage as an empty list.
        val automation = AutomationDBo(
            pageId = Page.Id("42"), alias = "all", path = "/", name = "Welcome", namespace = "ns",
            lastUpdate = 1L, channels = emptyList(), status = null,
            stats = AutomationDBo.Statistics(runs = null, clicks = null), post = null,
            builder = AutomationDBo.Builder(AutomationDBo.Builder.Type.BasicBuilder, syvoTroCampaign = null),
        )
        db.automationsListDao.insertAutomations(listOf(automation))
        // observeAutomations returns a Flow, and first() takes its current rows for page 42 and
        // alias all.
        assertEquals(listOf(automation), db.automationsListDao.observeAutomations(Page.Id("42"), "all").first())
    }

    @Test
    fun recentLocationIsFoundByPartOfItsName() = runBlocking {
        val park = RecentLocation(40.78, -73.97, "Central Park", "New York", createdAt = 1L)
        db.recentLocationsDao.upsert(park)
        // Searching "Park" finds the row whose name only contains it, so the query matches part of
        // a name, not only the whole.
        assertEquals(listOf(park), db.recentLocationsDao.search("Park"))
    }
}
