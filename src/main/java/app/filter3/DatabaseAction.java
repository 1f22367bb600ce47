/*
 * Holds one small job per action code, chosen when invoke runs: 0 updates a page's
 * open_thread_count, 1 turns a list of FilterSection into a FieldSelectState, 2 reads a
 * SystemIdInfo row, 3 clears a workspec schedule override, and any other code writes a workspec
 * stop_reason. The two data fields are reused per job: workSpecId is a page id, search text or
 * work spec id, and generation is a count, a generation or a stop reason. Callers must pass an
 * SQLiteConnection for every code except 1, which takes the section list.
 */
package app.filter3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import comparators.ChannelOrderComparator;

import app.core2.FeedbackHelpers;
import app.fieldselect.Field2;
import app.fieldselect.FieldIcons;
import app.fieldselect.FieldSelectState;
import app.fieldselect.SearchResults;
import app.fieldselect.Tab;
import app.fieldselect.Tabs;
import app.filter2.ConversationKey;
import app.filter2.FilterConditionField;
import app.filter2.FilterSection;
import app.util.TrackedArrayList;
import app.workdb.SystemIdInfo;

import com.evrilin.R;

import errors.ErrorReporter2;

import textutil.StringUtils2;

import collections.CollectionUtils;
import collectionutil.CollectionUtils2;
import collections.ListUtils;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DatabaseAction implements Function1 {
    /**
     * Selects the switch branch in invoke; codes above 3 all go to the stop_reason update.
     */
    public final int action;
    /**
     * Integer argument whose meaning depends on action: the bound count in 0, the Tabs argument in
     * 1, the matched generation in 2 and 3, the stop reason otherwise.
     */
    public final int generation;
    public final String workSpecId;

    /**
     * Both constructors store the same three fields; they differ only in parameter order.
     */
    public DatabaseAction(String workSpecId, int generation, int action) {
        this.action = action;
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public DatabaseAction(int generation, String workSpecId, int action) {
        this.action = action;
        this.generation = generation;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object obj) {

        int action = this.action;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        String workSpecId = this.workSpecId;
        int generation = this.generation;
        try {
            switch (action) {
                case 0:
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("UPDATE conversation_filters SET open_thread_count = ? WHERE page_id = ?");
                    try {
                        // The int widens to long for bindLong, so a count of 5 is bound as 5L.
                        long count = (long) generation;
                        statement.bindLong(1, count);
                        statement.bindText(2, workSpecId);
                        // Runs the update; the statement is closed before returning, and the catch
                        // block closes it on failure before rethrowing.
                        statement.step();
                        statement.close();
                        return unit;

                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                case 1:
                    List sections = (List) obj;
                    sections.getClass();

                    com.bumptech.glide.c_2 sortOrder;
                    // Sorting happens before the branch, so both tab order and search result order
                    // follow the comparator.
                    List sortedSections = ListUtils.sortedWith(new ChannelOrderComparator(17), sections);

                    // A blank query lists every field grouped into tabs, otherwise matching fields are searched
                    if (StringUtils2.isBlank(workSpecId)) {
                        // Presized from the number of sections, with 10 used when that size cannot
                        // be read.
                        List collection = new ArrayList<>(CollectionUtils.sizeOrDefault(sortedSections, 10));

                        Iterator<FilterSection> iterator = sortedSections.iterator();

                        while (iterator.hasNext()) {
                            FilterSection filterSection = iterator.next();
                            String name = filterSection.group.name();

                            int titleRes;

                            // Maps the group's ordinal to a title resource, so reordering the
                            // group constants changes which title a tab shows; an unknown ordinal
                            // reports unreachable and returns result, still null here.
                            switch (filterSection.group.ordinal()) {
                                case 0:
                                    titleRes = R.string.filters_field_group_recommended;
                                    break;
                                case 1:
                                    titleRes = R.string.filters_field_group_general;
                                    break;
                                case 2:
                                    titleRes = R.string.filters_field_group_custom;
                                    break;
                                case 3:
                                    titleRes = R.string.filters_field_group_system;
                                    break;
                                case 4:
                                    titleRes = R.string.filters_field_group_integration;
                                    break;
                                case 5:
                                    titleRes = R.string.filters_field_group_ai;
                                    break;
                                default:
                                    ErrorReporter2.unreachable();
                                    return result;
                            }

                            // Each field becomes a display item through FieldIcons.toFieldItem,
                            // keeping the field order of its section.
                            Iterable collection2 = (Iterable) filterSection.fields;
                            List arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(collection2, 10));

                            Iterator iterator2 = collection2.iterator();

                            while (iterator2.hasNext()) {
                                arrayList.add(FieldIcons.toFieldItem((FilterConditionField) iterator2.next()));
                            }
                            // The tab is keyed by the group's constant name and holds that
                            // section's items.
                            collection.add(new Tab(name, titleRes, new TrackedArrayList(arrayList)));
                        }
                        sortOrder = new Tabs(new TrackedArrayList(collection), generation);
                    } else {
                        // The search branch first flattens the items of every section into one
                        // list, in sorted section order.
                        List collection = new ArrayList();
                        Iterator<FilterSection> iterator3 = sortedSections.iterator();
                        while (iterator3.hasNext()) {
                            Iterable collection2 = (Iterable) iterator3.next().fields;
                            List arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(collection2, 10));
                            Iterator<FilterConditionField> iterator4 = collection2.iterator();
                            while (iterator4.hasNext()) {
                                arrayList.add(FieldIcons.toFieldItem(iterator4.next()));
                            }

                            CollectionUtils2.addAllTo((List) arrayList, (List<Field2>) collection);
                        }
                        Collection<Object> arrayList2 = new ArrayList<>();
                        Iterator<Object> iterator2 = ((List<Object>)collection).iterator();
                        while (iterator2.hasNext()) {
                            Object next = iterator2.next();
                            // Keeps only items whose name contains the query text held in
                            // workSpecId.
                            if (StringUtils2.contains(((Field2) next).name, workSpecId, true)) {
                                arrayList2.add(next);
                            }
                        }

                        List arrayList3 = new ArrayList<>();

                        // The set keeps the first item seen for each ConversationKey built from
                        // the id; later items whose key is already present are dropped, so ids a,
                        // b, a yield a, b in list order.
                        Set linkedHashSet = new HashSet<>();
                        Iterator iterator5 = ((List)arrayList2).iterator();
                        while (iterator5.hasNext()) {
                            Object next = iterator5.next();
                            String id = ((Field2) next).id;

                            if (linkedHashSet.add(new ConversationKey(id))) {
                                arrayList3.add(next);
                            }
                        }

                        TrackedArrayList trackedList2 = new TrackedArrayList((List<Field2>) arrayList3);
                        sortOrder = new SearchResults(trackedList2);
                    }
                    // The state carries the query text alongside either the tab layout or the
                    // search results.
                    result = new FieldSelectState(workSpecId, sortOrder);

                    return result;

                case 2:
                    SQLiteConnection connection2 = (SQLiteConnection) obj;
                    connection2.getClass();

                    // Looks up the mapping for one work spec id and generation pair.
                    SQLiteStatement query = connection2.prepare("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
                    try {
                        query.bindText(1, workSpecId);
                        query.bindLong(2, (long) generation);
                        // Column indexes are resolved by name before stepping, so a missing column
                        // fails before any row is read.
                        int index2 = FeedbackHelpers.getColumnIndexOrThrow(query, "work_spec_id");
                        int secGen = FeedbackHelpers.getColumnIndexOrThrow(query, "generation");
                        int systemId = FeedbackHelpers.getColumnIndexOrThrow(query, "system_id");
                        // Only the first row is read; with no matching row the result stays null.
                        if (query.step()) {
                            String id = query.getText(index2);
                            int gen = (int) query.getLong(secGen);
                            int sysId = (int) query.getLong(systemId);
                            result = new SystemIdInfo(id, gen, sysId);
                        }

                        query.close();
                        return result;

                    } catch (Throwable error) {
                        query.close();
                        throw error;
                    }

                case 3:
                    SQLiteConnection connection3 = (SQLiteConnection) obj;
                    connection3.getClass();

                    // 9223372036854775807 is Long.MAX_VALUE, and the generation match leaves rows
                    // with a different override generation untouched.
                    SQLiteStatement statement2 = connection3.prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)");
                    try {
                        statement2.bindText(1, workSpecId);
                        statement2.bindLong(2, (long) generation);
                        statement2.step();
                        statement2.close();
                        return unit;

                    } catch (Throwable error) {
                        statement2.close();
                        throw error;
                    }
                default:
                    SQLiteConnection connection4 = (SQLiteConnection) obj;
                    connection4.getClass();
                    // Stores the integer from generation as the stop reason for the given work
                    // spec id.
                    SQLiteStatement statement3 = connection4.prepare("UPDATE workspec SET stop_reason=? WHERE id=?");
                    try {
                        long reason = (long) generation;
                        statement3.bindLong(1, reason);
                        statement3.bindText(2, workSpecId);
                        statement3.step();
                        statement3.close();
                        return unit;
                    } catch (Throwable error) {
                        statement3.close();
                        throw error;
                    }
            }
        } catch (Throwable thrown) {
            // Every failure, checked ones included, passes to the caller unwrapped through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable is thrown
        // as is with no wrapping.
        throw (T) exception;
    }
}
