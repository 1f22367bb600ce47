package app.statemachine;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import app.common.Constants;

/**
 * StateMachine хранит таблицы стейтов и текущее состояние.
 */
public final class StateMachine {
    public Object current = null;

    /**
     * Таблицы переходов по стейтам.
     */
    public final LinkedHashMap stateTables = new LinkedHashMap(Constants.initialMap);
    public final ArrayList history = new ArrayList(EmptyList.INSTANCE);

    /**
     * Заводим стейт: конфигурируем таблицу и добавляем ее в стейт машину.
     */
    public final void defineState(final ClassMatcher state, final Function1 configure) {
        final TableBuilder b = new TableBuilder();
        // configure runs before put, so if it throws, stateTables is left unchanged.
        configure.invoke(b);
        final TransitionTable table = b.table;
        // A second definition for an equal matcher replaces the table but keeps its first
        // insertion position.
        stateTables.put(state, table);
    }
}
