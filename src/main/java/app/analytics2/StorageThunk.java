/*
 * Defers one call on a stored m_2 model until invoke(): selector 0 passes the model to m_2.a, and
 * every other value passes it to i3_2.b.
 */
package app.analytics2;

import com.braze.models.response.m_2;
import com.braze.storage.i3_2;

import kotlin.jvm.functions.Function0;

public final class StorageThunk implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final m_2 model;

    public StorageThunk(m_2 m_2Var, int i) {
        this.selector = i;
        this.model = m_2Var;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        m_2 m_2Var = this.model;
        switch (i) {
            case 0:
                return m_2.a(m_2Var);
            default:
                return i3_2.b(m_2Var);
        }
    }
}
