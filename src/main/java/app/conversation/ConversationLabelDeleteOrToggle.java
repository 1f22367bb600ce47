/*
 * Wraps one of two writes on a page's conversation label as a SQLite connection callback: removing
 * the row, or setting only its is_enabled flag. Both branches match by page id and label id, so a
 * pair with no row changes nothing. Both return Unit.
 */
package app.conversation;

import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pagejson.PageAbilityCodec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ConversationLabelDeleteOrToggle implements Function1 {
    public final int kind;
    public final Page.Id pageId;
    public final long labelId;
    public final boolean enabled;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Page.Id id = this.pageId;
                long j = this.labelId;
                SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
                sqlDatabase.getClass();
                SQLiteStatement Stmt = sqlDatabase.prepare("\n        DELETE FROM conversation_labels\n        WHERE page_id = ?\n          AND id = ?\n    ");
                // The statement is closed on success and on failure; on failure the exception is
                // rethrown after closing.
                try {
                    Stmt.bindText(1, PageAbilityCodec.idToString(id));
                    Stmt.bindLong(2, j);
                    Stmt.step();
                    Stmt.close();
                    break;
                } catch (Throwable th) {
                    Stmt.close();
                    throw th;
                }
            default:
                Page.Id id2 = this.pageId;
                long j2 = this.labelId;
                SQLiteConnection sqlDatabase2 = (SQLiteConnection) obj;
                sqlDatabase2.getClass();
                // Leaves name, emoji, order_index and ai_intent untouched.
                SQLiteStatement Stmt2 = sqlDatabase2.prepare("\n        UPDATE conversation_labels\n        SET is_enabled = ?\n        WHERE page_id = ?\n          AND id = ?\n    ");
                // Stored as an integer flag: 1 when enabled, 0 otherwise.
                long enabled = this.enabled ? 1 : 0;
                try {
                    Stmt2.bindLong(1, enabled);
                    Stmt2.bindText(2, PageAbilityCodec.idToString(id2));
                    Stmt2.bindLong(3, j2);
                    Stmt2.step();
                    Stmt2.close();
                    break;
                } catch (Throwable th2) {
                    Stmt2.close();
                    throw th2;
                }
        }
        // Reached after either branch has closed its statement; the result carries no data.
        return Unit.INSTANCE;
    }

    /**
     * i selects the branch: 0 deletes, and any other value runs the is_enabled update with z.
     */
    public ConversationLabelDeleteOrToggle(Page.Id id, long j, boolean z, int i) {
        this.kind = i;
        this.pageId = id;
        this.labelId = j;
        this.enabled = z;
    }
}
