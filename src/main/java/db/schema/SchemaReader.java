package db.schema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.builders.ListBuilder;
import kotlin.jdk7.AutoCloseableKt;

import comparators.ChannelOrderComparator;

import app.collections2.AppUtils;
import app.core2.FeedbackHelpers;

import collections.CollectionUtils;
import collections.ListUtils;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public abstract class SchemaReader {
    /**
     * The caller owns the statement: it is stepped to the end but not closed here, and the result
     * follows SchemaEdge's id-then-seq order.
     */
    public static final List readForeignKeys(SQLiteStatement sqlStatement) {
        int columnIndex = FeedbackHelpers.getColumnIndex(sqlStatement, "id");
        int columnIndex2 = FeedbackHelpers.getColumnIndex(sqlStatement, "seq");
        int columnIndex3 = FeedbackHelpers.getColumnIndex(sqlStatement, "from");
        int columnIndex4 = FeedbackHelpers.getColumnIndex(sqlStatement, "to");
        ListBuilder newListBuilder = AppUtils.newListBuilder();
        while (sqlStatement.step()) {
            newListBuilder.add(new SchemaEdge((int) sqlStatement.getLong(columnIndex), (int) sqlStatement.getLong(columnIndex2), sqlStatement.getText(columnIndex3), sqlStatement.getText(columnIndex4)));
        }
        return ListUtils.sorted(AppUtils.buildListBuilder(newListBuilder));
    }

    public static final SchemaIndex readIndexInfo(SQLiteConnection sqlDatabase, String name, boolean unique) {
        SchemaIndex index;
        // The index name is placed in backticks inside the SQL text, not bound as a parameter.
        SQLiteStatement statement = sqlDatabase.prepare("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int columnIndex = FeedbackHelpers.getColumnIndex(statement, "seqno");
            int columnIndex2 = FeedbackHelpers.getColumnIndex(statement, "cid");
            int columnIndex3 = FeedbackHelpers.getColumnIndex(statement, "name");
            int columnIndex4 = FeedbackHelpers.getColumnIndex(statement, "desc");
            // If any of the four result columns is missing, the method returns null instead of a
            // partial index.
            if (columnIndex != -1 && columnIndex2 != -1 && columnIndex3 != -1 && columnIndex4 != -1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                while (statement.step()) {
                    // SQLite reports a negative cid for the rowid and for expression columns, so
                    // only real table columns are collected.
                    if (((int) statement.getLong(columnIndex2)) >= 0) {
                        int seqno = (int) statement.getLong(columnIndex);
                        String column = statement.getText(columnIndex3);
                        // Any positive desc value means descending; 0 means ascending.
                        String desc = statement.getLong(columnIndex4) > 0 ? "DESC" : "ASC";
                        // Both maps are written under the same seqno, so they hold the same keys;
                        // a repeated seqno overwrites the earlier name and order together.
                        linkedHashMap.put(Integer.valueOf(seqno), column);
                        linkedHashMap2.put(Integer.valueOf(seqno), desc);
                    }
                }
                Iterable entrySet = linkedHashMap.entrySet();
                // Entries are reordered with the comparator and reduced to their values;
                // columns[i] and orders[i] describe the same index column only while both
                // comparators order the shared keys alike.
                Iterable iterable = (Iterable) ListUtils.sortedWith(new ChannelOrderComparator(12), entrySet);
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Map.Entry) it.next()).getValue());
                }
                List columns = ListUtils.toList(arrayList);
                Iterable entrySet2 = linkedHashMap2.entrySet();
                Iterable iterable2 = (Iterable) ListUtils.sortedWith(new ChannelOrderComparator(13), entrySet2);
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((Map.Entry) it2.next()).getValue());
                }
                List orders = ListUtils.toList(arrayList2);
                index = new SchemaIndex(name, unique, columns, orders);
            } else {
                index = null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        return index;
    }
}
