/*
 * Function1 whose kind picks one of several small tasks: setting a text or image resource on a
 * view, reading pending work rows from a SQLite connection into JobSpec objects, returning a fixed
 * number, or drawing with a size derived from textRes. The single int field textRes feeds every
 * branch, as a resource id, a row limit, a returned value or a size. Failures of any kind, checked
 * ones included, leave invoke unchanged through sneakyThrow.
 */
package app.pagination;

import android.widget.ImageView;
import android.widget.TextView;

import app.workdb.JobSpec;

import converters.DbHelper;

import draw.DrawConstants;
import draw.DrawScope;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.NetworkRequestData;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import work.BackoffPolicy;
import work.JobConstraints;
import work.JobData;
import work.JobState;
import work.NetworkType;
import work.OutOfQuotaPolicy;

public final class WorkSpecFunction implements Function1 {
    public final int kind;
    /**
     * Shared by every branch: resource id for kinds 0 and 1, row budget for kind 2, returned value
     * for kind 3 and size base for the drawing kinds.
     */
    public final int textRes;

    /**
     * The first argument is textRes and the second the kind, the reverse of the field order.
     */
    public WorkSpecFunction(int i, int i2) {
        this.kind = i2;
        this.textRes = i;
    }

    /**
     * Selects the branch by kind; kinds other than 0 to 4 fall to the default drawing branch.
     */
    @Override
    public final Object invoke(Object o) {
        // Every branch runs inside this try, so any Throwable, including a failed cast of the
        // argument, goes through sneakyThrow.
        try {
            switch (this.kind) {
                // The argument must be a TextView; its text is set from the string resource id in
                // textRes.
                case 0: {
                    TextView view = (TextView) o;
                    view.setText(this.textRes);
                    return Unit.INSTANCE;
                }
                // Sets the image from the drawable resource id held in textRes.
                case 1: {
                    ImageView view = (ImageView) o;
                    view.setImageResource(this.textRes);
                    return Unit.INSTANCE;
                }
                // Reads the rows of the query below and returns them as a new list of JobSpec in
                // query order; an empty result gives an empty list.
                case 2: {
                    SQLiteConnection database = (SQLiteConnection) o;
                    // Picks rows with state 0 and schedule_requested_at -1, oldest
                    // last_enqueue_time first. The cap is the bound limit minus the count of rows
                    // that already have a schedule request, no content URI triggers and a state
                    // outside 2, 3 and 5, never below 0. With limit 20 and 15 such rows, 5 are
                    // returned; with 25 such rows MAX(-5, 0) allows none.
                    SQLiteStatement statement = database.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    // Widened to long because bindLong takes a long; it is bound to the single
                    // placeholder in the LIMIT subquery.
                    long limit = this.textRes;
                    ArrayList list;
                    try {
                        statement.bindLong(1, limit);
                        // Columns are looked up by name so the code does not depend on the column
                        // order that SELECT * produces.
                        int idColumn = SQLiteStatementUtil.columnIndexOf(statement, "id");
                        int stateColumn = SQLiteStatementUtil.columnIndexOf(statement, "state");
                        int workerClassNameColumn = SQLiteStatementUtil.columnIndexOf(statement, "worker_class_name");
                        int inputMergerClassNameColumn = SQLiteStatementUtil.columnIndexOf(statement, "input_merger_class_name");
                        int inputColumn = SQLiteStatementUtil.columnIndexOf(statement, "input");
                        int outputColumn = SQLiteStatementUtil.columnIndexOf(statement, "output");
                        int initialDelayColumn = SQLiteStatementUtil.columnIndexOf(statement, "initial_delay");
                        int intervalDurationColumn = SQLiteStatementUtil.columnIndexOf(statement, "interval_duration");
                        int flexDurationColumn = SQLiteStatementUtil.columnIndexOf(statement, "flex_duration");
                        int runAttemptCountColumn = SQLiteStatementUtil.columnIndexOf(statement, "run_attempt_count");
                        int backoffPolicyColumn = SQLiteStatementUtil.columnIndexOf(statement, "backoff_policy");
                        int backoffDelayDurationColumn = SQLiteStatementUtil.columnIndexOf(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = SQLiteStatementUtil.columnIndexOf(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = SQLiteStatementUtil.columnIndexOf(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = SQLiteStatementUtil.columnIndexOf(statement, "schedule_requested_at");
                        int runInForegroundColumn = SQLiteStatementUtil.columnIndexOf(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = SQLiteStatementUtil.columnIndexOf(statement, "out_of_quota_policy");
                        int periodCountColumn = SQLiteStatementUtil.columnIndexOf(statement, "period_count");
                        int generationColumn = SQLiteStatementUtil.columnIndexOf(statement, "generation");
                        int nextScheduleTimeOverrideColumn = SQLiteStatementUtil.columnIndexOf(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = SQLiteStatementUtil.columnIndexOf(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = SQLiteStatementUtil.columnIndexOf(statement, "stop_reason");
                        int traceTagColumn = SQLiteStatementUtil.columnIndexOf(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = SQLiteStatementUtil.columnIndexOf(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = SQLiteStatementUtil.columnIndexOf(statement, "required_network_type");
                        int requiredNetworkRequestColumn = SQLiteStatementUtil.columnIndexOf(statement, "required_network_request");
                        int requiresChargingColumn = SQLiteStatementUtil.columnIndexOf(statement, "requires_charging");
                        int requiresDeviceIdleColumn = SQLiteStatementUtil.columnIndexOf(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = SQLiteStatementUtil.columnIndexOf(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = SQLiteStatementUtil.columnIndexOf(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = SQLiteStatementUtil.columnIndexOf(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = SQLiteStatementUtil.columnIndexOf(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = SQLiteStatementUtil.columnIndexOf(statement, "content_uri_triggers");
                        list = new ArrayList<>();
                        // Each step moves to the next row; the loop ends when step returns false.
                        while (statement.step()) {
                            String id = statement.getText(idColumn);
                            // Integer codes for state, backoff policy, out-of-quota policy and
                            // network type are converted to their types by DbHelper.
                            JobState state = DbHelper.toState((int) statement.getLong(stateColumn));
                            String workerClassName = statement.getText(workerClassNameColumn);
                            String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                            byte[] inputBlob = statement.getBlob(inputColumn);
                            JobData empty = JobData.EMPTY;
                            // Input and output blobs go through the same helper to become JobData.
                            JobData input = com.bumptech.glide.d_2.q(inputBlob);
                            JobData output = com.bumptech.glide.d_2.q(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            // Counts stored as 64-bit integers are narrowed with a plain cast,
                            // which keeps only the low 32 bits.
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            BackoffPolicy backoffPolicy = DbHelper.toBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            // Flag columns map any non-zero value to true, so 1 and 2 both give
                            // true.
                            boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = DbHelper.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            // trace_tag may be NULL, so it is read only when present and otherwise
                            // stays null.
                            boolean traceTagIsNull = statement.isNull(traceTagColumn);
                            Boolean backoffOnSystemInterruptions = null;
                            String traceTag = traceTagIsNull ? null : statement.getText(traceTagColumn);
                            Integer backoffOnSystemInterruptionsValue;
                            // Three-state value: NULL stays null, 0 becomes false, any other
                            // number true.
                            if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                                backoffOnSystemInterruptionsValue = null;
                            } else {
                                backoffOnSystemInterruptionsValue = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            }
                            if (backoffOnSystemInterruptionsValue != null) {
                                backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue.intValue() != 0;
                            }
                            NetworkType networkType = DbHelper.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                            NetworkRequestData networkRequest = DbHelper.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            // Blob columns for the network request and the content URI triggers
                            // are decoded by DbHelper into their object forms.
                            LinkedHashSet contentUriTriggers = DbHelper.toContentUriTriggers(statement.getBlob(contentUriTriggersColumn));
                            // The nine constraint columns are grouped into one JobConstraints that
                            // is passed to the JobSpec.
                            JobConstraints constraints = new JobConstraints(networkRequest, networkType, requiresCharging,
                                    requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                                    triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            list.add(new JobSpec(id, state, workerClassName, inputMergerClassName, input, output,
                                    initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount,
                                    backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
                                    scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
                                    nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag,
                                    backoffOnSystemInterruptions));
                        }
                    } finally {
                        // Runs even if reading or decoding a row throws, so the statement is
                        // closed on every path; the connection itself is left open for the caller.
                        statement.close();
                    }
                    return list;
                }
                // The argument must be a non-null Integer, or the cast or unboxing throws; its
                // value is ignored and textRes is returned boxed.
                case 3: {
                    ((Integer) o).intValue();
                    return this.textRes;
                }
                case 4:
                    // Draws with textRes plus one as a float: textRes 3 gives 4.0f.
                    DrawConstants.apply((DrawScope) o, this.textRes + 1.0f);
                    return Unit.INSTANCE;
                default:
                    // Draws with 12 added to textRes as a float: textRes 3 gives 15.0f.
                    DrawConstants.apply((DrawScope) o, (float) 12 + this.textRes);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets the call sit
            // in a throw statement. The caught Throwable, checked or not, reaches the caller as
            // itself, which invoke could not otherwise do for checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so no ClassCastException occurs and
        // the original object is thrown.
        throw (T) thrown;
    }
}
