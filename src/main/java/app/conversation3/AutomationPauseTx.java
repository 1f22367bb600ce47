/*
 * Runs one of two database writes for a page and user pair, chosen by which constructor built the
 * object. The constructor taking the ids first sets mode 0: invoked with the app's Room database,
 * it marks messages read and outgoing messages read up to pausedUntilMs. The constructor taking
 * the timestamp first sets mode 1: invoked with a raw SQLite connection, it stores pausedUntilMs
 * in the conversation row's automation pause column. Both paths return Unit, and the caller must
 * pass the argument type that matches the mode, or the cast fails.
 */
package app.conversation3;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.conversation4.DeliveryStatusWriter;
import app.conversation4.MessageDeliveryDao;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutomationPauseTx implements Function1 {
    /**
     * Set only by the constructors: 0 for the Room database path, 1 for the direct SQL path.
     */
    public final int mode;
    public final long pausedUntilMs;
    public final Page.Id pageId;
    public final User.Id userId;

    public AutomationPauseTx(Page.Id id, User.Id id2, long pausedUntilMs) {
        this.mode = 0;
        this.pageId = id;
        this.userId = id2;
        this.pausedUntilMs = pausedUntilMs;
    }

    public AutomationPauseTx(long pausedUntilMs, Page.Id id, User.Id id2) {
        this.mode = 1;
        this.pausedUntilMs = pausedUntilMs;
        this.pageId = id;
        this.userId = id2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    AppRoomDatabase database = (AppRoomDatabase) obj;
                    MessageDeliveryDao messageDao = database.messageDao();
                    Page.Id pageId = this.pageId;
                    User.Id userId = this.userId;
                    long pausedUntilMs = this.pausedUntilMs;
                    // In this path pausedUntilMs is the read-up-to limit handed to both writers,
                    // so messages and outgoing statuses are marked against the same value.
                    MessageDeliveryDao.markMessagesRead(
                            messageDao,
                            pageId,
                            userId,
                            pausedUntilMs);
                    DeliveryStatusWriter.markOutgoingReadUpTo(
                            database.filterDao(),
                            pageId,
                            userId,
                            pausedUntilMs);
                    break;
                default:
                    long pausedUntilMs2 = this.pausedUntilMs;
                    Page.Id pageId2 = this.pageId;
                    User.Id userId2 = this.userId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Binds pausedUntilMs, the page id string and the user id value; every
                    // conversation row matching that page and user is changed, or none if no row
                    // matches.
                    SQLiteStatement statement = connection.prepare("\n        UPDATE conversations\n            SET automation_paused_until_ms = ?\n        WHERE page_id = ?\n            AND user_id = ?\n        ");
                    try {
                        statement.bindLong(1, pausedUntilMs2);
                        statement.bindText(2, pageId2.asStringId());
                        statement.bindText(3, userId2.getValue());
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The throw here only satisfies the compiler, since the helper never returns; the
            // original throwable leaves invoke unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
