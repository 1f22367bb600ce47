/*
 * Value holder for an audience: a user list, a limiter and a total count, with equality and
 * hashing over all three.
 */
package app.limits;

import app.messaging.Limiter;

import java.util.ArrayList;

/**
 * Аудитория: пользователи, лимитер и общее количество.
 */
public final class AudienceBo {

    /**
     * Users.
     */
    public final ArrayList users;

    /**
     * Limiter.
     */
    public final Limiter limiter;

    /**
     * Общее количество.
     */
    public final int total;

    /**
     * Parameters come in the order total, limiter, users, the reverse of the field order.
     */
    public AudienceBo(int total, Limiter limiter, ArrayList users) {
        this.users = users;
        this.limiter = limiter;
        this.total = total;
    }

    /**
     * Напечатать класс.
     */
    public String toString() {
        return "AudienceBo(users=" + this.users + ", limiter=" + this.limiter + ", total=" + this.total + ")";
    }

    /**
     * Хеш.
     */
    public int hashCode() {
        // Combines the fields as (users*31 + limiter)*31 + total; for example, hashes 1 and 2 with
        // total 3 give (31+2)*31+3 = 1026. A null users or limiter throws NullPointerException
        // here and in equals.
        return ((this.users.hashCode() * 31 + limiter.hashCode()) * 31) + Integer.hashCode(this.total);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudienceBo)) {
            return false;
        }
        final AudienceBo that = (AudienceBo) other;

        return this.users.equals(that.users) && this.limiter.equals(that.limiter) && this.total == that.total;
    }
}
