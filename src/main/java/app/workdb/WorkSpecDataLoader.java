/*
 * Fills maps keyed by work spec id with their stored progress blobs or tag strings. Each loader
 * builds one SELECT with an IN list holding one placeholder per key, binds the keys in key-set
 * order, steps the rows and appends column 0 to the list stored under that row's work_spec_id.
 * Maps over 999 keys are split by ChunkUtils, whose ProgressTagCallback calls the same method
 * again for each chunk. The prepared statement is closed in a finally block.
 */
package app.workdb;

import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.d_2;

import app.core2.FeedbackHelpers;
import maps.IndexedIterator;
import maps.IndexedKeySet;
import maps.IndexedMap;
import relations.ChunkUtils;
import sql.SqlDatabase;
import sql.SqlStatement;
import androidx.room.RoomDatabase;
import app.ui.lambdas.HashUtils;
import app.util7.ProtoUtils;
import work.JobData;

public final class WorkSpecDataLoader {
    public final RoomDatabase database;

    public WorkSpecDataLoader(RoomDatabase database) {
        this.database = database;
    }

    public final void loadProgress(SqlDatabase db, IndexedMap map) {
        // An empty key set returns before any SQL is built or run.
        if(((IndexedKeySet) map.keySet()).map.isEmpty()) return;

        // Large key sets are fetched chunk by chunk
        if(map.size > 999) {
            // Every key becomes one bind parameter, and 999 is the well-known SQLite default limit
            // on host parameters per statement.
            ChunkUtils.forEachArrayMapChunk(map, new ProgressTagCallback(this, db, 0));
            return;
        }

        int i;
        StringBuilder builder = HashUtils.newBuilder("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
        // Placeholders are counted from the key set, matching the number of keys bound below.
        ProtoUtils.appendPlaceholders(((IndexedKeySet) map.keySet()).map.size, builder);
        builder.append(")");
        SqlStatement statement = db.prepare(builder.toString());
        // SQLite bind indices start at 1, so the first key goes to parameter 1, the second to 2,
        // and so on.
        i = 1;
        for(Iterator iterator = ((IndexedKeySet) map.keySet()).iterator(); iterator.hasNext(); ++i) {
            IndexedIterator it = (IndexedIterator) iterator;
            String spacedId = (String) it.next();
            statement.bindText(i, spacedId);
        }

        try {
            int prog_index = FeedbackHelpers.getColumnIndex(statement, "work_spec_id");
            // Without a work_spec_id column there is no key to match rows to, so loading stops;
            // the finally block still closes the statement.
            if (prog_index == -1) {
                return;
            }
            while(statement.step()) {
                List progressList = (List) map.get(statement.getText(prog_index));
                // Rows whose id has no list in the map are skipped. Each matching row adds one
                // entry, so an id with three progress rows gains three entries.
                if(progressList != null) {
                    // Column 0 is progress, following the column order in the SELECT.
                    byte[] prog_bytes = statement.getBlob(0);
                    JobData progress = JobData.DEFAULT;
                    progressList.add(d_2.q(prog_bytes));
                }
            }
        } finally {
            statement.close();
        }
    }

    public final void loadTags(SqlDatabase db, IndexedMap map) {
        // As in loadProgress, an empty key set does nothing, and more than 999 keys are split into
        // chunks fed back through ProgressTagCallback with kind 1.
        if(((IndexedKeySet) map.keySet()).map.isEmpty()) return;
        if(map.size > 999) {
            ChunkUtils.forEachArrayMapChunk(map, new ProgressTagCallback(this, db, 1));
            return;
        }

        StringBuilder builder = HashUtils.newBuilder("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
        ProtoUtils.appendPlaceholders(((IndexedKeySet)map.keySet()).map.size, builder);
        builder.append(")");
        String query = builder.toString();
        SqlStatement statement = db.prepare(query);

        int index = 1;
        // Keys bind to parameters 1 to n in key-set iteration order, matching the n placeholders
        // appended above.
        for(Iterator it = ((IndexedKeySet)map.keySet()).iterator(); it.hasNext(); ++index) {
            IndexedIterator jt = (IndexedIterator)it;
            String key = (String)jt.next();
            statement.bindText(index, key);
        }

        try {
            int _cursorIndexOfId = FeedbackHelpers.getColumnIndex(statement, "work_spec_id");
            // A missing work_spec_id column ends loading early; finally still closes the
            // statement.
            if(_cursorIndexOfId == -1) return;
            while(statement.step()) {
                final String key = statement.getText(_cursorIndexOfId);
                final List<String> values = (List)map.get(key);
                // Only ids already present with a list receive tags; each WorkTag row appends one
                // tag, with no check for duplicates.
                if(values != null) {
                    final String newElement = statement.getText(0);
                    values.add(newElement);
                }
            }
        } finally {
            statement.close();
        }

    }
}
