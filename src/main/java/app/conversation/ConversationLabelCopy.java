/*
 * Inserts one conversation label for a page as a SQLite connection callback. The new row goes
 * ahead of the page's existing labels, is enabled and has no AI intent.
 */
package app.conversation;

import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pagejson.PageAbilityCodec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ConversationLabelCopy implements Function1 {
    public final Page.Id pageId;
    public final long labelId;
    public final String name;
    public final String emoji;
    public final boolean available;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
        sqlDatabase.getClass();
        // The new label is placed before all existing labels of the page.
        SQLiteStatement Stmt = sqlDatabase.prepare("\n        INSERT OR IGNORE INTO conversation_labels(page_id, id, name, emoji, is_available, order_index, is_enabled, ai_intent)\n        SELECT ?, ?, ?, ?, ?, COALESCE(MIN(order_index), 0) - 1, ?, ?\n        FROM conversation_labels\n        WHERE page_id = ?\n    ");
        // Bound to parameter 5 as 1, or as 0 when the label is not available.
        int availableFlag = 1;
        // The aggregate SELECT returns one row even when the page has no labels, so the insert
        // still runs. With no labels, MIN is NULL, COALESCE gives 0 and order_index becomes -1.
        // Existing indexes 0, 1, 2 also give -1, and a minimum of -3 gives -4. A row that would
        // break a uniqueness constraint is skipped without error.
        try {
            Stmt.bindText(1, PageAbilityCodec.idToString((Page.Id) this.pageId));
            Stmt.bindLong(2, this.labelId);
            Stmt.bindText(3, this.name);
            Stmt.bindText(4, this.emoji);
            if (!this.available) {
                availableFlag = 0;
            }
            Stmt.bindLong(5, availableFlag);
            Stmt.bindLong(6, 1L);
            Stmt.bindNull(7);
            Stmt.bindText(8, ((Page.Id) this.pageId).asStringId());
            Stmt.step();
            Stmt.close();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            Stmt.close();
            throw th;
        }
    }

    public ConversationLabelCopy(Page.Id id, long j, String str, String str2, boolean z, ConversationLabelSyncServiceImpl conversationLabelSyncServiceImpl) {
        this.pageId = id;
        this.labelId = j;
        this.name = str;
        this.emoji = str2;
        this.available = z;
    }
}
