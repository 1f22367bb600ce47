/*
 * Runs one list-replacement step on a database handed in by the caller. Kind 0 passes the items to
 * the repository's remoteSource and any other kind passes them to its localCache, each through F,
 * then returns Unit.
 */
package app.automation3;

import java.util.List;

import database.SqlDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutomationReplaceAction implements Function1 {
    public final int kind;
    public final PageRepositoryImpl repository;
    public final List items;

    public AutomationReplaceAction(PageRepositoryImpl repository, List items, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is fixed at construction, so one instance always targets the same store.
        int i = this.kind;
        SqlDatabase it = (SqlDatabase) obj;
        switch (i) {
            case 0:
                this.repository.remoteSource.F(it, this.items);
                return Unit.INSTANCE;
            default:
                this.repository.localCache.F(it, this.items);
                return Unit.INSTANCE;
        }
    }
}
