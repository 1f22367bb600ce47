/*
 * Stores and reads recent locations in the recent_locations table through Room. The constructor
 * builds a delete adapter and an upsert adapter once. delete and upsert run those adapters as
 * suspending writes inside a transaction. getAll and search run one-shot read-only queries, and
 * observeRecents returns a Flow that re-runs its query whenever the table changes. Delete and
 * update match rows by the exact latitude and longitude pair. Every read maps each row to a
 * RecentLocation, ordered newest created_at first, with name ascending breaking ties.
 */
package com.evrilin.ui.livechat.addresssearch.search.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentLocationsDao_Impl implements RecentLocationsDao {
  private final RoomDatabase __db;

  private final EntityDeleteOrUpdateAdapter<RecentLocation> __deleteAdapterOfRecentLocation;

  private final EntityUpsertAdapter<RecentLocation> __upsertAdapterOfRecentLocation;

  public RecentLocationsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Deletion uses exact double equality on both coordinates, so a RecentLocation whose
    // coordinates differ in any bit from the stored row deletes nothing and raises no error.
    this.__deleteAdapterOfRecentLocation = new EntityDeleteOrUpdateAdapter<RecentLocation>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `recent_locations` WHERE `latitude` = ? AND `longitude` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final RecentLocation entity) {
        statement.bindDouble(1, entity.getLatitude());
        statement.bindDouble(2, entity.getLongitude());
      }
    };
    // Room's upsert adapter first runs the INSERT below. If that insert fails on a unique
    // constraint, it falls back to the UPDATE, which rewrites the row stored at the same
    // coordinates.
    this.__upsertAdapterOfRecentLocation = new EntityUpsertAdapter<>(new EntityInsertAdapter<RecentLocation>() {
      @Override
      protected String createQuery() {
        return "INSERT INTO `recent_locations` (`latitude`,`longitude`,`name`,`address`,`created_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final RecentLocation entity) {
        statement.bindDouble(1, entity.getLatitude());
        statement.bindDouble(2, entity.getLongitude());
        // name and address are nullable, so a null value binds SQL NULL instead of being passed to
        // bindText.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        statement.bindLong(5, entity.getCreatedAt());
      }
    }, new EntityDeleteOrUpdateAdapter<RecentLocation>() {
      @Override
      protected String createQuery() {
        return "UPDATE `recent_locations` SET `latitude` = ?,`longitude` = ?,`name` = ?,`address` = ?,`created_at` = ? WHERE `latitude` = ? AND `longitude` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final RecentLocation entity) {
        statement.bindDouble(1, entity.getLatitude());
        statement.bindDouble(2, entity.getLongitude());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        statement.bindLong(5, entity.getCreatedAt());
        // Parameters 6 and 7 repeat the entity's own coordinates in the WHERE clause, so the
        // update keeps the row's position and rewrites only name, address and created_at. An
        // upsert carrying a later createdAt therefore moves that row to the front of every read.
        statement.bindDouble(6, entity.getLatitude());
        statement.bindDouble(7, entity.getLongitude());
      }
    });
  }

  @Override
  public Object delete(final RecentLocation recent,
      final Continuation<? super Unit> $completion) {
    // A null entity fails here, before any database work is scheduled.
    if (recent == null) throw new NullPointerException();
    // The false and true arguments make this a write that is not read-only and runs inside a
    // transaction; the lambda's Unit is the suspending call's result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfRecentLocation.handle(_connection, recent);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object upsert(final RecentLocation recent,
      final Continuation<? super Unit> $completion) {
    if (recent == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfRecentLocation.upsert(_connection, recent);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<RecentLocation>> observeRecents(final String query) {
    // The first parameter chooses the branch. An empty query makes the condition 1 and returns
    // every row. Any other text is used as the LIKE pattern exactly as given, with no % added, so
    // substring matching works only if the caller includes wildcards. For example, "%park%"
    // matches a name or address containing park in any ASCII case, while "park" matches only an
    // exact case-insensitive value. A null query matches no row, because CASE NULL never equals ''
    // and LIKE NULL yields NULL.
    final String _sql = "\n"
            + "            SELECT * FROM recent_locations\n"
            + "            WHERE\n"
            + "                CASE ?\n"
            + "                    WHEN '' THEN 1\n"
            + "                    ELSE name LIKE ? OR address LIKE ?\n"
            + "                END\n"
            + "            ORDER BY created_at DESC, name ASC\n"
            + "    ";
    // The table name list makes Room re-run the block and emit a new list whenever
    // recent_locations changes; the true flag runs each query inside a transaction.
    return FlowUtil.createFlow(__db, true, new String[] {"recent_locations"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same query text is bound to all three placeholders: the CASE subject and both LIKE
        // patterns.
        int _argIndex = 1;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        // Column positions are looked up by name once per run, so SELECT * still maps correctly if
        // the table's column order changes; a missing column throws instead of reading the wrong
        // field.
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final List<RecentLocation> _result = new ArrayList<RecentLocation>();
        // step() advances one row and returns false after the last, so an empty result yields an
        // empty list, never null.
        while (_stmt.step()) {
          final RecentLocation _item;
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final String _tmpName;
          // The nullable text columns are checked with isNull first; latitude, longitude and
          // created_at are read as primitives with no null check.
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          _item = new RecentLocation(_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup or
        // a row read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object getAll(final Continuation<? super List<RecentLocation>> $completion) {
    // Takes a one-shot snapshot of all rows, newest created_at first. Rows that share a created_at
    // are ordered by name, with null names first because SQLite sorts NULL lowest.
    final String _sql = "SELECT * FROM recent_locations ORDER BY created_at DESC, name ASC";
    // The true and false arguments make this a read-only call outside a transaction, unlike the
    // writes above.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final List<RecentLocation> _result = new ArrayList<RecentLocation>();
        while (_stmt.step()) {
          final RecentLocation _item;
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          _item = new RecentLocation(_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object search(final String query,
      final Continuation<? super List<RecentLocation>> $completion) {
    // The query is matched anywhere inside name or address, so an empty string matches every row
    // with a name or address, and null matches nothing.
    final String _sql = "SELECT * FROM recent_locations WHERE name LIKE '%' || ? || '%' OR address LIKE '%' || ? || '%' ORDER BY created_at DESC, name ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Unlike observeRecents, this query adds the % wildcards itself, so "park" finds "Central
        // Park", since LIKE is case-insensitive for ASCII; a % or _ inside the query still acts as
        // a wildcard.
        int _argIndex = 1;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final List<RecentLocation> _result = new ArrayList<RecentLocation>();
        while (_stmt.step()) {
          final RecentLocation _item;
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          _item = new RecentLocation(_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because every column maps to a double, long or String, so Room needs no
  // type converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
