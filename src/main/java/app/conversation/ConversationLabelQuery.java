/*
 * Runs one of two statements on a page through a SQLite connection callback, and the constructor
 * used fixes which. One loads a single conversation label row and turns it into a
 * ConversationLabelDbo, decoding the nullable order and AI intent columns. The other writes one
 * last_update value to the automations rows of a page and namespace. Each statement is prepared,
 * bound, stepped once and closed, whether it succeeds or throws.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationLabelDbo;
import app.core2.FeedbackHelpers;
import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pagejson.PageAbilityCodec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * One Function1 over a SQLiteConnection with two behaviours chosen by kind. Kind 0 reads one label row
 * and needs a ConversationLabelSyncServiceImpl as payload. Kind 1 stamps last_update on
 * automations and needs the namespace String as payload.
 */
public final class ConversationLabelQuery implements Function1 {
    public final int kind;
    /**
     * Label id for kind 0; the last_update value for kind 1.
     */
    public final long longValue;
    public final Page.Id pageId;
    /**
     * Stored as Object and cast back in invoke. Each constructor pairs its kind with the matching
     * payload type, so the casts match.
     */
    public final Object payload;

    /**
     * Kind 1: longValue is written to last_update, and the String is the namespace to match.
     */
    public ConversationLabelQuery(long longValue, Page.Id pageId, String payload) {
        this.kind = 1;
        this.longValue = longValue;
        this.pageId = pageId;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConversationLabelDbo conversationLabelDbo;
        boolean z;
        switch (this.kind) {
            case 0:
                Page.Id id = (Page.Id) this.pageId;
                long j = this.longValue;
                ConversationLabelSyncServiceImpl conversationLabelSyncServiceImpl = (ConversationLabelSyncServiceImpl) this.payload;
                SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
                sqlDatabase.getClass();
                SQLiteStatement Stmt = sqlDatabase.prepare("\n        SELECT * FROM conversation_labels\n        WHERE page_id = ?\n          AND id = ?\n        LIMIT 1\n    ");
                try {
                    Stmt.bindText(1, PageAbilityCodec.idToString(id));
                    Stmt.bindLong(2, j);
                    // Column positions are looked up by name before stepping, so the mapping does
                    // not rely on the column order of SELECT *.
                    int columnIndexOrThrow = FeedbackHelpers.getColumnIndexOrThrow(Stmt, "page_id");
                    int columnIndexOrThrow2 = FeedbackHelpers.getColumnIndexOrThrow(Stmt, "id");
                    int columnIndexOrThrow3 = FeedbackHelpers.getColumnIndexOrThrow(Stmt, "name");
                    int columnIndexOrThrow4 = FeedbackHelpers.getColumnIndexOrThrow(Stmt, "emoji");
                    int columnIndexOrThrow5 = FeedbackHelpers.getColumnIndexOrThrow(Stmt, "is_available");
                    int columnIndexOrThrow6 = FeedbackHelpers.getColumnIndexOrThrow(Stmt, "order_index");
                    int columnIndexOrThrow7 = FeedbackHelpers.getColumnIndexOrThrow(Stmt, "is_enabled");
                    int columnIndexOrThrow8 = FeedbackHelpers.getColumnIndexOrThrow(Stmt, "ai_intent");
                    // LIMIT 1 gives at most one row; when none matches, the method returns null
                    // instead of a DBO.
                    if (Stmt.step()) {
                        Page.Id pageId = PageAbilityCodec.toPageId(Stmt.getString(columnIndexOrThrow));
                        long j2 = Stmt.getLong(columnIndexOrThrow2);
                        String string = Stmt.getString(columnIndexOrThrow3);
                        String string2 = Stmt.getString(columnIndexOrThrow4);
                        // Integer flags read as true for any non-zero value, e.g. a stored 2
                        // counts as available just like 1.
                        if (((int) Stmt.getLong(columnIndexOrThrow5)) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        // A NULL order_index stays null rather than becoming 0, so a missing
                        // position is distinct from position 0.
                        Integer numValueOf = Stmt.isNull(columnIndexOrThrow6) ? null : Integer.valueOf((int) Stmt.getLong(columnIndexOrThrow6));
                        boolean z2 = ((int) Stmt.getLong(columnIndexOrThrow7)) != 0;
                        AiIntent aiIntent = null;
                        // A NULL ai_intent yields a null AiIntent; otherwise the stored string is
                        // decoded by the service's static helper.
                        if (!Stmt.isNull(columnIndexOrThrow8)) {
                            conversationLabelSyncServiceImpl.getClass();
                            aiIntent = ConversationLabelSyncServiceImpl.fromStorageString(Stmt.getString(columnIndexOrThrow8));
                        }
                        conversationLabelDbo = new ConversationLabelDbo(pageId, j2, string, string2, z, numValueOf, z2, aiIntent);
                    } else {
                        conversationLabelDbo = null;
                    }
                    Stmt.close();
                    return conversationLabelDbo;
                } catch (Throwable th) {
                    Stmt.close();
                    throw th;
                }
            default:
                long j3 = this.longValue;
                Page.Id id2 = (Page.Id) this.pageId;
                String str = (String) this.payload;
                SQLiteConnection sqlDatabase2 = (SQLiteConnection) obj;
                sqlDatabase2.getClass();
                // Every automations row of this page in the namespace gets the same last_update;
                // if no row matches, nothing changes.
                SQLiteStatement Stmt2 = sqlDatabase2.prepare("UPDATE automations SET last_update = ? WHERE page_id = ? AND  namespace = ?");
                try {
                    Stmt2.bindLong(1, j3);
                    Stmt2.bindText(2, PageAbilityCodec.idToString(id2));
                    Stmt2.bindText(3, str);
                    Stmt2.step();
                    Stmt2.close();
                    return Unit.INSTANCE;
                } catch (Throwable th2) {
                    Stmt2.close();
                    throw th2;
                }
        }
    }

    /**
     * Kind 0: the service is kept only to reach the intent decoder while reading the row.
     */
    public ConversationLabelQuery(Page.Id pageId, long longValue, ConversationLabelSyncServiceImpl payload) {
        this.kind = 0;
        this.pageId = pageId;
        this.longValue = longValue;
        this.payload = payload;
    }
}
