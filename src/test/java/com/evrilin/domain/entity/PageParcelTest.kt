// Page and its nested values survive a Parcel round trip, and the creators beside Page read what
// Page writes.
package com.evrilin.domain.entity

import android.os.Parcel
import com.evrilin.common.domain.UserRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageParcelTest {

    /**
     * Builds a Page that mixes plain values with Unknown wrappers, nulls, and Enabled, Limited,
     * Blocked and Unknown ability states. A round trip therefore exercises those variants
     * alongside the ordinary ones. Abilities is a parameter so that one test can swap in an
     * all-null set.
     */
    private fun page(
        abilities: Page.Abilities = Page.Abilities(
            whatsAppChannel = Page.BasicAbility(Page.AbilityState.Enabled),
            smsChannel = null,
            emailChannel = Page.BasicAbility(Page.AbilityState.Unknown("odd")),
            channelsCount = Page.AbilityWithLimit(Page.AbilityState.Limited, limit = 5, used = 3),
            scheduledMessages = Page.BasicAbility(Page.AbilityState.Blocked),
            cannedResponses = null,
            aiBasedSystemLabels = null,
            activeSubscribers = Page.AbilityWithLimit(Page.AbilityState.Enabled, limit = 1000, used = 12),
        ),
    ) = Page(
        id = Page.Id("42"),
        name = "Shop",
        alias = "shop",
        activeUsers = 7,
        link = null,
        captionStatus = Page.CaptionStatus.Unknown("new"),
        proStatus = Page.ProStatus.Pro,
        planName = Page.PlanName.Business,
        pricingPolicy = Page.PricingPolicy.Free(warningThreshold = 80, blockThreshold = 100),
        avatarUrl = "https://example.test/a.png",
        openThreadCount = 3,
        notifyNewMessage = true,
        notifyAdmin = false,
        lcBehavior = Page.LcBehavior.Manually,
        socketChannel = "ch-42",
        channels = Page.Channels(
            fb = Page.Channel.Facebook(turnedOn = true, messagingWindowDays = 7, canRefreshPermissions = false),
            sms = Page.Channel.Sms(false),
            email = Page.Channel.Email(true),
            whatsApp = Page.Channel.WhatsApp(true),
            instagram = Page.Channel.Instagram(false),
            tiktok = Page.Channel.TikTok(true),
        ),
        isFavorite = true,
        isHidden = false,
        isQuestionnairePassed = true,
        isBlocked = false,
        isExpired = true,
        isLiveChatSeat = false,
        isLiveChatThreadsFilterEnabled = true,
        notificationSettings = Page.NotificationSettings(
            Page.NotificationSettings.Thread(isAssignedToMeEnabled = true, isUnassignedEnabled = false),
            isAutomationStatsEnabled = false,
            isRecommendationsEnabled = true,
        ),
        flags = Page.Flags(isLiveChatLabelsEnabled = true, isWebViewQaForCreationEnabled = false),
        abilities = abilities,
        userRole = UserRole.LiveChatAgent,
        isInAppPurchasesAvailable = true,
    )

    /**
     * Writes with write, rewinds, reads with read, then asserts that reading consumed exactly
     * dataSize bytes. A reader that skips a field or leaves one unread therefore fails even when
     * the values match. The parcel is recycled in finally whether or not an assertion throws.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel).also { assertEquals("all bytes read", parcel.dataSize(), parcel.dataPosition()) }
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun pageRoundTrip() {
        val page = page()
        assertEquals(page, roundTrip({ page.writeToParcel(it, 0) }, { Page.CREATOR.createFromParcel(it) }))
    }

    @Test
    fun pageWithoutAbilitiesRoundTrip() {
        // With all eight ability slots null, the null branch of each nullable ability is written
        // and read.
        val page = page(Page.Abilities(null, null, null, null, null, null, null, null))
        assertEquals(page, roundTrip({ page.writeToParcel(it, 0) }, { Page.CREATOR.createFromParcel(it) }))
    }

    @Test
    fun singletonsComeBackAsTheSameInstance() {
        val status: Page.ProStatus = Page.ProStatus.Expired
        // Page's class loader is passed so the nested ProStatus classes can be resolved while
        // reading.
        val read = roundTrip({ it.writeParcelable(status, 0) }, {
            it.readParcelable<Page.ProStatus>(Page::class.java.classLoader)
        })
        assertSame(Page.ProStatus.Expired, read)
    }

    @Test
    fun fromValueKeepsUnknownValues() {
        assertSame(Page.ProStatus.Pro, Page.ProStatus.fromValue(Page.ProStatus.Pro.value))
        assertEquals(Page.CaptionStatus.Unknown("x"), Page.CaptionStatus.of("x"))
        assertEquals(Page.LcBehavior.Unknown("x"), Page.LcBehavior.fromValue("x"))
    }
}
