/*
 * Fans each log call out to every tree in LogForest.treeArray, reading that volatile field once at
 * the start of each loop.
 */
package logging;

import java.util.Arrays;

import kotlin.Pair;

public final class ForestLogTree extends LogTree {
    @Override
    public final void logMessage(int i, String str, String str2, Throwable th, Pair... pairArr) {
        // The tag parameter is not forwarded: each tree's log takes its tag from that tree's own
        // explicitTag. The pairs array is copied once per tree, so a tree never receives the
        // caller's array.
        for (LogTree logTree : LogForest.treeArray) {
            Pair[] pairArr2 = (Pair[]) Arrays.copyOf(pairArr, pairArr.length);
            logTree.getClass();
            logTree.log(i, th, str2, (Pair[]) Arrays.copyOf(pairArr2, pairArr2.length));
        }
    }

    public final void setTag(String str) {
        for (LogTree logTree : LogForest.treeArray) {
            // explicitTag is a ThreadLocal, so the tag applies only to the calling thread, and
            // each tree's log clears it after one use.
            logTree.explicitTag.set(str);
        }
    }

    @Override
    public final void error(Throwable th, String str, Pair... pairArr) {
        for (LogTree logTree : LogForest.treeArray) {
            logTree.error(th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }

    @Override
    public final void warn(Throwable th, String str, Pair... pairArr) {
        for (LogTree logTree : LogForest.treeArray) {
            logTree.warn(th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }
}
