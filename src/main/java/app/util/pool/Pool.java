/*
 * Object pool contract: acquire takes an instance out, and release puts one back and reports
 * whether it was accepted.
 */
package app.util.pool;

public interface Pool {
    Object acquire();

    boolean release(Object obj);
}
