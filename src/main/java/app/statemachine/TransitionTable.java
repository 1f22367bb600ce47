package app.statemachine;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Таблица стейта: хендлеры событий и переходов между стейтами.
 */
public final class TransitionTable {

    /**
     * Хендлеры, не привязанные к типу аргумента.
     */
    public final ArrayList globalHandlers = new ArrayList();

    /**
     * Raw list like the other collections here, so the element type is whatever callers add.
     */
    public final ArrayList pendingActions = new ArrayList();

    /**
     * Хендлеры, где ключом являются матчеры, проверяющие переданный аргумент.
     * LinkedHashMap сохраняет порядок добавления хендлеров.
     */
    public final LinkedHashMap handlersByType = new LinkedHashMap();
}
