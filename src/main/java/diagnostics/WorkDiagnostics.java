/*
 * Produces a tab-separated text table of work jobs. For each JobSpec it looks up a job id, the
 * unique names and the tags through three separate database reads, then appends one row. An empty
 * list yields only the header.
 */
package diagnostics;

import app.convert.ConvertFunction;
import app.dbutil.DbHelper;
import app.filter3.DatabaseAction;
import app.listutil.ListUtils;
import app.util4.JobSpecHelpers;
import app.workdb.DatabaseHolder;
import app.workdb.JobSpec;
import app.workdb.LikePatternMapper;
import app.workdb.MediaChunk;
import app.workdb.PreparedCache4Holder;
import app.workdb.PreparedCache5Holder;
import app.workdb.WorkIdRecord;
import app.worklog.Logger;

import java.util.List;

public abstract class WorkDiagnostics {
    public static final String TAG = Logger.tagWithPrefix("DiagnosticsWrkr");

    public static final String buildDump(PreparedCache5Holder preparedCache5Holder, DatabaseHolder databaseHolder, PreparedCache4Holder preparedCache4Holder, List<JobSpec> list) {
        StringBuilder builder = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        for (JobSpec jobSpec : list) {
            // copyState supplies the workSpecId and generation pair that keys the job id lookup
            // below.
            MediaChunk generationalId = JobSpecHelpers.copyState(jobSpec);
            String id = jobSpec.id;
            preparedCache4Holder.getClass();
            String workSpecId = generationalId.workSpecId;
            int generation = generationalId.generation;
            workSpecId.getClass();
            WorkIdRecord record = (WorkIdRecord) DbHelper.execute(preparedCache4Holder.database, true, false, new DatabaseAction(workSpecId, generation, 2));
            // The Job Id column shows the record's attemptCount, or the literal text null when no
            // record exists for that id and generation.
            Integer jobId = record != null ? Integer.valueOf(record.attemptCount) : null;
            preparedCache5Holder.getClass();
            id.getClass();
            // Unique names and tags are each joined with commas; for example, a job with tags a
            // and b prints a,b in the Tags column.
            String uniqueNames = ListUtils.joinToString$default((Iterable) DbHelper.execute(preparedCache5Holder.database, true, false, new ConvertFunction(id, 27)), ",", null, null, null, 62);
            databaseHolder.getClass();
            String tags = ListUtils.joinToString$default((Iterable) DbHelper.execute(databaseHolder.database, true, false, new LikePatternMapper(id, 9)), ",", null, null, null, 62);
            builder.append("\n" + id + "\t " + jobSpec.className + "\t " + jobId + "\t " + jobSpec.state.name() + "\t " + uniqueNames + "\t " + tags + '\t');
        }
        return builder.toString();
    }
}
