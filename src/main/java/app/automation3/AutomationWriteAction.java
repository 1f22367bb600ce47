/*
 * Performs one write on a database handed in by the caller and returns Unit. Both constructors
 * take a page id and two strings, so the constructor used decides the write: (pageId, value,
 * filter) deletes and (value, pageId, filter) renames. The statement is closed in finally, and any
 * exception is rethrown unchanged.
 */
package app.automation3;

import com.evrilin.domain.entity.Page;

import database.SqlDatabase;
import database.SqlStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pagejson.PageAbilityCodec;

public final class AutomationWriteAction implements Function1 {
    public final int kind;
    public final Page.Id pageId;
    public final String value;
    public final String filter;

    /**
     * Kind 0: value is the alias and filter is the parent path of the rows to delete.
     */
    public AutomationWriteAction(Page.Id pageId, String value, String filter) {
        this.kind = 0;
        this.pageId = pageId;
        this.value = value;
        this.filter = filter;
    }

    /**
     * Kind 1: value is the new name and filter is the namespace of the rows to rename.
     */
    public AutomationWriteAction(String value, Page.Id pageId, String filter) {
        this.kind = 1;
        this.value = value;
        this.pageId = pageId;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            SqlDatabase sourceLocked = (SqlDatabase) obj;
            switch (i) {
                case 0: {
                    // Deletes every row at any depth below filter, but not filter itself: for
                    // filter root, both root/a and root/a/b are removed.
                    SqlStatement statement = sourceLocked.prepare("DELETE FROM automations WHERE page_id = ? AND alias = ? AND path LIKE ? || '/%'");
                    try {
                        statement.bindText(1, PageAbilityCodec.idToString(this.pageId));
                        statement.bindText(2, this.value);
                        statement.bindText(3, this.filter);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    break;
                }
                default: {
                    // Renames every row of the page that shares that namespace, so none, one or
                    // several rows may change.
                    SqlStatement statement = sourceLocked.prepare("UPDATE automations SET name = ? WHERE page_id = ? AND namespace = ?");
                    try {
                        statement.bindText(1, this.value);
                        statement.bindText(2, PageAbilityCodec.idToString(this.pageId));
                        statement.bindText(3, this.filter);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement API without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
