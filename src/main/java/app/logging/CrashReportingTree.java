/*
 * Log tree that forwards warnings and above to a crash reporter. For each message it submits
 * key-value tasks for priority, message, tag and joined arguments, then the user id, and finally a
 * throwable to report. When no throwable is given, it builds one from the message and removes the
 * logging frames from its stack trace. All of this work is submitted to the core's common worker.
 */
package app.logging;

import android.util.Log;

import app.crashcore.CrashCore;
import app.crashworkers.CrashWorkers;
import app.dispatch2.DispatchTask;
import app.inbox.SessionPrefs;
import app.mapping.DtoMapper;
import app.session.SessionStore;
import app.text.StringUtils2;
import app.time.ClockSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

import logging.LogForest;
import logging.LogTree;

public final class CrashReportingTree extends LogTree {
    public final SessionStore sessionSource;
    public final ClockSource analytics;

    public CrashReportingTree(SessionStore sessionSource, ClockSource analytics) {
        this.sessionSource = sessionSource;
        this.analytics = analytics;
    }

    @Override
    public final boolean isLoggable(int priority) {
        // Log.INFO is 4, so WARN (5), ERROR (6) and ASSERT (7) pass, while INFO, DEBUG and VERBOSE
        // are dropped.
        return priority > Log.INFO;
    }

    @Override
    public final void logMessage(int priority, String tag, String message, Throwable throwable, Pair... params) {
        ClockSource reporter = this.analytics;
        CrashCore core = reporter.core;
        CrashCore keyCore = reporter.core;
        CrashWorkers workers = core.workers;
        String priorityText = Integer.toString(priority);
        core.workers.common.submit(new androidx.fragment.app.d_2(core, "priority", priorityText, 12));
        // A null message or tag is sent as an empty string.
        String messageText = message == null ? "" : message;
        keyCore.workers.common.submit(new androidx.fragment.app.d_2(keyCore, "message", messageText, 12));
        String tagText = tag == null ? "" : tag;
        keyCore.workers.common.submit(new androidx.fragment.app.d_2(keyCore, "tag", tagText, 12));
        // Params are joined with "; " between entries, and each entry is converted by the
        // DtoMapper.
        String arguments = kotlin.collections.c_2.e0(params, "; ", null, null, new DtoMapper(9), 30);
        keyCore.workers.common.submit(new androidx.fragment.app.d_2(keyCore, "arguments", arguments, 12));
        // sessionSource must be a SessionPrefs; a missing id is sent as an empty string.
        String myId = ((SessionPrefs) this.sessionSource).getMyId();
        String userId = myId != null ? myId : "";
        workers.common.submit(new DispatchTask(26, core, userId));
        Throwable reported;
        if (throwable == null) {
            // Build a stack trace pointing at the caller, without the logging frames
            reported = new Exception(message);
            StackTraceElement[] stackTrace = reported.getStackTrace();
            ArrayList arrayList = new ArrayList<>();
            int i = 0;
            for (StackTraceElement stackTraceElement : stackTrace) {
                int i2 = i + 1;
                // Frame 0 is always skipped, and later frames are dropped when their class name
                // contains the name of CrashReportingTree or LogForest; for example, [logMessage,
                // a LogForest call, Caller.run] leaves only [Caller.run].
                if (i != 0) {
                    String className = stackTraceElement.getClassName();
                    if (!StringUtils2.contains(className, CrashReportingTree.class.getName(), false)) {
                        String className2 = stackTraceElement.getClassName();
                        if (!StringUtils2.contains(className2, LogForest.class.getName(), false)) {
                            arrayList.add(stackTraceElement);
                        }
                    }
                }
                i = i2;
            }
            reported.setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]));
        } else {
            // A given throwable is reported with its stack trace unchanged.
            reported = throwable;
        }
        Map map = Collections.EMPTY_MAP;
        workers.common.submit(new DispatchTask(core, reported));
    }
}
