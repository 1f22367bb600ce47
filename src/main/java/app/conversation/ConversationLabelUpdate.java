/*
 * Overwrites a page label's emoji, name, enabled and available fields in one UPDATE, run as a
 * SQLite connection callback. order_index and ai_intent are left as they are.
 */
package app.conversation;

import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pagejson.PageAbilityCodec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ConversationLabelUpdate implements Function1 {
    public final String emoji;
    public final String name;
    public final boolean enabled;
    public final boolean available;
    public final Page.Id pageId;
    public final long labelId;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
        sqlDatabase.getClass();
        SQLiteStatement Stmt = sqlDatabase.prepare("\n        UPDATE conversation_labels\n        SET emoji = ?,\n            name = ?,\n            is_enabled = ?,\n            is_available = ?\n        WHERE page_id = ?\n          AND id = ?\n    ");
        try {
            Stmt.bindText(1, this.emoji);
            Stmt.bindText(2, this.name);
            // Booleans are stored as 1 or 0.
            Stmt.bindLong(3, this.enabled ? 1L : 0L);
            Stmt.bindLong(4, this.available ? 1L : 0L);
            Stmt.bindText(5, PageAbilityCodec.idToString((Page.Id) this.pageId));
            Stmt.bindLong(6, this.labelId);
            // A page and id with no row update nothing and raise no error; the statement is closed
            // on either path.
            Stmt.step();
            Stmt.close();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            Stmt.close();
            throw th;
        }
    }

    /**
     * Note the argument order: emoji comes before name, and enabled before available, matching the
     * SET clause.
     */
    public ConversationLabelUpdate(String str, String str2, boolean z, boolean z2, Page.Id id, long j) {
        this.emoji = str;
        this.name = str2;
        this.enabled = z;
        this.available = z2;
        this.pageId = id;
        this.labelId = j;
    }
}
