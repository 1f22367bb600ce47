/*
 * Holds a class and a list of predicates over objects; matches passes an object only when every
 * predicate returns true.
 */
package app.statemachine;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.collections2.AppUtils;
import app.ui.lambdas.ActionDispatchLambda;

/**
 * Обеспечивает исполнение предикатов для класса.
 */
public final class ClassMatcher {

    /**
     * Проверяемый класс.
     */
    public final Class type;

    /**
     * Предикаты, которым должен удовлетворять объект.
     */
    public final ArrayList predicates;

    public ClassMatcher(Class type) {
        this.type = type;
        // The list starts with one predicate built from this matcher, and more can be appended
        // because the list is a mutable ArrayList.
        this.predicates = AppUtils.arrayListOf(new Function1[]{new ActionDispatchLambda(this, 11)});
    }

    /**
     * Проверяет объект всеми предикатами.
     */
    public final boolean matches(Object state) {
        // Dereferencing state makes a null argument throw NullPointerException before any
        // predicate runs.
        state.getClass();
        final ArrayList predicates = this.predicates;
        if (predicates == null || predicates.isEmpty()) {
            return true;
        }
        for (Object item : predicates) {
            Function1 predicate = (Function1) item;
            // Each predicate must return a Boolean, and checking stops at the first false.
            if (!(Boolean) predicate.invoke(state)) {
                return false;
            }
        }
        return true;
    }
}
