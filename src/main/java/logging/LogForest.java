/*
 * A static entry point for logging: every method forwards to the single ForestLogTree, which
 * dispatches to the trees in treeArray. Both trees and treeArray start empty, and nothing here
 * adds to either. treeArray is volatile, so a replaced array becomes visible to every thread.
 */
package logging;

import java.util.ArrayList;

import kotlin.Pair;

public abstract class LogForest {
    public static final ForestLogTree forest = new ForestLogTree();
    public static final ArrayList trees = new ArrayList();
    /**
     * Starts as an empty array, so until it is replaced every forwarded call reaches no tree.
     */
    public static volatile LogTree[] treeArray = new LogTree[0];

    /** The forest under the other names the callers read it by. */
    public static final ForestLogTree INSTANCE = forest;
    public static final ForestLogTree tree = forest;
    public static final ForestLogTree instance = forest;
    public static final ForestLogTree logger = forest;

    /**
     * The one-letter methods mirror the named ones: d logs debug, i logs info with a throwable, w
     * logs warn, and e logs error.
     */
    public static void d(String str, Pair... pairArr) {
        forest.debug(str, pairArr);
    }

    public static void i(Throwable th, String str, Pair... pairArr) {
        forest.info(th, str, pairArr);
    }

    public static void w(String str, Pair... pairArr) {
        forest.warn(str, pairArr);
    }

    public static void warn(String str, Pair... pairArr) {
        forest.warn(str, pairArr);
    }

    public static void warn(Throwable th, String str, Pair... pairArr) {
        forest.warn(th, str, pairArr);
    }

    /**
     * e(String) goes through LogTree.error, log and then logMessage on the forest, while
     * e(Throwable, String) reaches ForestLogTree's override, which calls each tree's error
     * directly.
     */
    public static void e(String str, Pair... pairArr) {
        forest.error(str, pairArr);
    }

    public static void e(Throwable th, String str, Pair... pairArr) {
        forest.error(th, str, pairArr);
    }

    public static void error(String str, Pair... pairArr) {
        forest.error(str, pairArr);
    }

    public static void error(Throwable th, String str, Pair... pairArr) {
        forest.error(th, str, pairArr);
    }

    /**
     * logError and logException are further aliases for error.
     */
    public static void logError(String str, Pair... pairArr) {
        forest.error(str, pairArr);
    }

    public static void logException(Throwable th, String str, Pair... pairArr) {
        forest.error(th, str, pairArr);
    }
}
