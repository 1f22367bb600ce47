/*
 * Room DAO for page rows. It adds pages, watches one page or the pages filtered by caption status,
 * and updates single columns of one page by id. The open-thread count is read from the
 * conversation table and only reaches the page row when it is passed to updateOpenThreadCount.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

@Dao
interface PagesDao {

    /**
     * Without a conflict strategy Room aborts, so inserting a page whose key already exists
     * throws. The list form fails as a whole.
     */
    @Insert
    fun insert(pages: List<Page>)

    @Insert
    fun insert(page: Page)

    /**
     * Counts conversations whose status is opened or snoozed. The page row does not change until
     * updateOpenThreadCount stores the value.
     */
    @Query("SELECT count(*) FROM conversation WHERE page_id = :pageId AND status IN('opened', 'snoozed')")
    fun getOpenThreadCount(pageId: Page.Id): Int

    @Query("UPDATE page SET open_thread_count = :openThreadCount WHERE id = :pageId")
    fun updateOpenThreadCount(pageId: Page.Id, openThreadCount: Int)

    @Query("SELECT * FROM page WHERE id = :pageId")
    fun findById(pageId: Page.Id): Page?

    @Query("DELETE FROM page")
    fun deleteAll()

    @Query("select * from page where id = :pageId")
    fun observePage(pageId: Page.Id): Flow<Page>

    /**
     * By default this returns pages whose caption status is Active or Error.
     */
    @Query("select * from page where caption_status in (:captionStatus)")
    fun observePages(
        captionStatus: List<Page.CaptionStatus> = listOf(
            Page.CaptionStatus.Active,
            Page.CaptionStatus.Error
        )
    ): Flow<List<Page>>

    /**
     * Uses the same filter, and pages holding a live chat seat (stored as 1) come before the rest.
     */
    @Query("select * from page where caption_status in (:captionStatus) order by live_chat_seat DESC")
    fun observePagesByGroups(
        captionStatus: List<Page.CaptionStatus> = listOf(
            Page.CaptionStatus.Active,
            Page.CaptionStatus.Error
        )
    ):Flow<List<Page>>

    @Query("UPDATE page SET caption_status = :status WHERE id = :pageId")
    fun updateCaptionStatus(pageId: Page.Id, status: Page.CaptionStatus)

    @Query("UPDATE page SET lc_behavior = :lcBehavior WHERE id = :pageId")
    fun updateLcBehavior(pageId: Page.Id, lcBehavior: Page.LcBehavior)

    @Query("UPDATE page SET active_user_count = :count WHERE id = :pageId")
    fun updateActiveUserCount(pageId: Page.Id, count: Int)

    @Query("UPDATE page SET is_blocked = :isBlocked WHERE id = :pageId")
    fun updateIsBlocked(pageId: Page.Id, isBlocked: Boolean)

    @Query("UPDATE page SET channels = :channels WHERE id = :pageId")
    fun updateChannels(pageId: Page.Id, channels: Page.Channels?)

    @Query("UPDATE page SET live_chat_seat = :isSeat WHERE id = :pageId")
    fun updateIsLiveChatSeat(pageId: Page.Id, isSeat: Boolean)

    @Query(
        "UPDATE page" +
                " SET enable_notify_new_message = :notifyNewMessage" +
                ", enable_assigned_to_me = :isAssignedToMeEnabled" +
                ", enable_unassigned = :isUnassignedEnabled" +
                ", enable_notify_admins = :isNotifyAdminsEnabled" +
                ", enable_automations_results = :isAutomationsResultsEnabled" +
                ", enable_recommendations = :isRecommendationsEnabled" +
                " WHERE id = :pageId"
    )
    /**
     * All six flags are written together, so flags that are not changing must be passed with their
     * current values.
     */
    fun updatePushNotificationSettings(
        pageId: Page.Id,
        notifyNewMessage: Boolean,
        isAssignedToMeEnabled: Boolean,
        isUnassignedEnabled: Boolean,
        isNotifyAdminsEnabled: Boolean,
        isAutomationsResultsEnabled: Boolean,
        isRecommendationsEnabled: Boolean,
    )
}
