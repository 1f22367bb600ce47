package app.statemachine;

import com.evrilin.tinder.scarlet.State;

import kotlin.jvm.functions.Function2;

import app.saveable.SaveableFunction;

/**
 * Обеспечивает конфигурирование стейта (посредством DSL), хранит добавленные в таблицу правила.
 */
public final class TableBuilder {
    /**
     * Each builder owns one fresh table, and defineState stores this same instance rather than a
     * copy.
     */
    public final TransitionTable table = new TransitionTable();

    /**
     * Создает переход в указанный стейт.
     */
    public static TransitionTo forState(TableBuilder builder, final State state) {
        // The builder argument is not used; only the target state matters.
        return new TransitionTo(state);
    }

    /**
     * Создает переход в стейт id; action не используется.
     */
    public static TransitionTo forTransition(TableBuilder builder, final Object action, final Object id) {
        return new TransitionTo(id);
    }

    /**
     * Добавляет к таблице новый хендлер, триггером к которому выступает аргумент, прошедший проверку матчера.
     */
    public final void addHandler(final ClassMatcher action, final Function2 transition) {
        // Putting an equal matcher again replaces its handler but keeps its first position in the
        // LinkedHashMap.
        table.handlersByType.put(action, new SaveableFunction(4, transition));
    }

    /**
     * Глобальные хендлеры - то есть те, которые не привязаны к типу аргументов.
     */
    public final void addGlobalHandler(final Function2 onStateChanged) {
        // Each call appends, so the same function added twice runs twice.
        table.globalHandlers.add(new SaveableFunction(3, onStateChanged));
    }
}
