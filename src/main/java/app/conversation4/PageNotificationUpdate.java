/*
 * Updates six notification columns of a single pages row, without rewriting the other columns that
 * the insert adapter writes. A caller builds it with the new flag values and the page id, then
 * invokes it with an open SQLiteConnection. invoke prepares the UPDATE, binds the flags as 1 or 0
 * and the id as codec text, runs one step and closes the statement.
 */
package app.conversation4;

import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import pagejson.PageAbilityCodec;

/**
 * Writes the six notification flags of one page. The invoke argument must be the SQLiteConnection
 * connection, despite its name.
 */
public final class PageNotificationUpdate implements Function1 {
  /**
   * The six flags bind to parameters 1 to 6 in their declaration order, which matches the order of
   * the SET clause.
   */
  public final boolean notifyNewMessage;

  public final boolean notificationSettingsThreadAssignedToMe;

  public final boolean notificationSettingsThreadUnassigned;

  public final boolean notifyAdmin;

  public final boolean notificationSettingsAutomationStats;

  public final boolean notificationSettingsRecommendations;

  /**
   * This id is bound to the WHERE clause; if no row has it, the statement changes nothing and
   * raises no error.
   */
  public final Page.Id pageId;

  public PageNotificationUpdate(boolean notifyNewMessage,
      boolean notificationSettingsThreadAssignedToMe,
      boolean notificationSettingsThreadUnassigned, boolean notifyAdmin,
      boolean notificationSettingsAutomationStats, boolean notificationSettingsRecommendations,
      Page.Id pageId) {
    this.notifyNewMessage = notifyNewMessage;
    this.notificationSettingsThreadAssignedToMe = notificationSettingsThreadAssignedToMe;
    this.notificationSettingsThreadUnassigned = notificationSettingsThreadUnassigned;
    this.notifyAdmin = notifyAdmin;
    this.notificationSettingsAutomationStats = notificationSettingsAutomationStats;
    this.notificationSettingsRecommendations = notificationSettingsRecommendations;
    this.pageId = pageId;
  }

  @Override
  public Object invoke(Object ignore) {
    long _argLong$iv = this.notifyNewMessage ? 1L : 0L;
    long _argLong$iv_1 = this.notificationSettingsThreadAssignedToMe ? 1L : 0L;
    long _argLong$iv_2 = this.notificationSettingsThreadUnassigned ? 1L : 0L;
    long _argLong$iv_3 = this.notifyAdmin ? 1L : 0L;
    long _argLong$iv_4 = this.notificationSettingsAutomationStats ? 1L : 0L;
    long _argLong$iv_5 = this.notificationSettingsRecommendations ? 1L : 0L;
    Page.Id _argString$iv = this.pageId;
    // The cast throws ClassCastException if the argument is not a SQLiteConnection.
    SQLiteConnection _connection$iv = (SQLiteConnection) ignore;
    String _sql$iv = "UPDATE pages SET notify_new_message = ?, notification_settings_thread_assigned_to_me = ?, notification_settings_thread_unassigned = ?, notify_admin = ?, notification_settings_automation_stats = ?, notification_settings_recommendations = ? WHERE id = ?";
    SQLiteStatement _stmt$iv = _connection$iv.prepare(_sql$iv);

    try {
      _stmt$iv.bindLong(1, _argLong$iv);
      _stmt$iv.bindLong(2, _argLong$iv_1);
      _stmt$iv.bindLong(3, _argLong$iv_2);
      _stmt$iv.bindLong(4, _argLong$iv_3);
      _stmt$iv.bindLong(5, _argLong$iv_4);
      _stmt$iv.bindLong(6, _argLong$iv_5);
      _stmt$iv.bindText(7, PageAbilityCodec.idToString(_argString$iv));
      // step runs the UPDATE once. The finally block closes the statement even when binding or
      // stepping throws.
      _stmt$iv.step();
    } finally {
      _stmt$iv.close();
    }

    // Unit is returned because there is no result value; the number of changed rows is not
    // reported.
    return Unit.INSTANCE;
  }

}
