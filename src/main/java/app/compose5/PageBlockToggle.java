/*
 * A single-argument callback whose kind chooses between two jobs. Kinds 0 and 1 take an
 * ActionEvent and apply the EffectTarget only when enabled is true, then return an EmptyCallback
 * tagged with the same kind. Every other kind takes a SqlDatabase and writes enabled as 1 or 0
 * into pages.is_blocked for the given page id. Any throwable escaping a branch is rethrown
 * unchanged.
 */
package app.compose5;

import app.callbacks.ActionEvent;

import com.evrilin.domain.entity.Page;

import effects.EffectTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sql.SqlDatabase;
import sql.SqlStatement;

public final class PageBlockToggle implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public PageBlockToggle(boolean enabled, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            EffectTarget effectTarget;
            switch (this.kind) {
                case 0:
                    effectTarget = (EffectTarget) this.target;
                    ((ActionEvent) obj).getClass();
                    // When enabled is false the effect is skipped, but an EmptyCallback is still
                    // returned.
                    if (this.enabled) {
                        EffectTarget.apply(effectTarget);
                    }
                    return new EmptyCallback(0);
                case 1:
                    effectTarget = (EffectTarget) this.target;
                    ((ActionEvent) obj).getClass();
                    if (this.enabled) {
                        EffectTarget.apply(effectTarget);
                    }
                    return new EmptyCallback(1);
                default:
                    Page.Id id = (Page.Id) this.target;
                    SqlDatabase db = (SqlDatabase) obj;
                    db.getClass();
                    SqlStatement statement = db.prepare("UPDATE pages SET is_blocked = ? WHERE id = ?");
                    try {
                        // Binding indexes are 1-based. The flag fills the first ? and the page id
                        // string fills the second.
                        statement.bindLong(1, this.enabled ? 1L : 0L);
                        statement.bindText(2, id.asStringId());
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally, so this throw only ends the method's flow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as-is.
        throw (T) thrown;
    }
}
