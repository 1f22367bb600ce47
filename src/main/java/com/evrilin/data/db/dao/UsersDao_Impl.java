/*
 * Reads and writes User rows in the `users` table through the one RoomDatabase passed to the
 * constructor. Both insert overloads share a single insert adapter, so rows are written the same
 * way whichever one is called. The id, gender and status fields go through UserTypeConverter on
 * the way in and on the way out, and name, avatar URL and timestamp are stored as they are. Each
 * call blocks the calling thread until the database work finishes.
 */
package com.evrilin.data.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.UserTypeConverter;
import com.evrilin.domain.entity.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDao_Impl implements UsersDao {
  // Every insert and query in this class runs on a connection taken from this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert overloads; binds one User's six fields
  // to the six placeholders of its statement.
  private final EntityInsertAdapter<User> __insertAdapterOfUser;

  public UsersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUser = new EntityInsertAdapter<User>() {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary-key constraint is deleted and the
        // new one written, so saving the same user twice overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`avatar_url`,`gender`,`status`,`ts_added`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final User entity) {
        // Placeholders are 1-based and follow the column order of the query; a null from the
        // converter is bound as SQL NULL.
        final String _tmp = UserTypeConverter.INSTANCE.fromId(entity.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAvatarUrl());
        }
        // Gender and status are stored in the converter's text form, and findUserById turns them
        // back with the matching to-methods.
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromGender(entity.getGender());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = UserTypeConverter.INSTANCE.fromStatus(entity.getStatus());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        // The timestamp is a primitive long, so it is always bound and never NULL.
        statement.bindLong(6, entity.getTsAdded());
      }
    };
  }

  @Override
  public void insert(@NonNull final List<User> users) {
    // Throws NullPointerException on a null list before any database work starts.
    users.getClass();
    // Arguments mean not read-only and inside a transaction, so all rows of one list are committed
    // together, or none are when the block throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUser.insert(_connection, users);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final User user) {
    user.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUser.insert(_connection, user);
      return null;
    });
  }

  @Override
  @NonNull
  public List<User> findUserById(@NonNull final User.Id id) {
    // The newlines and spaces in the SQL text do not change the query.
    final String _sql = "\n        SELECT * FROM users\n        WHERE id = ?\n        ";
    // Read-only and with no transaction; the returned list is built inside the block.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Uses the same converter as the insert, so the bound text matches how ids are stored.
        final String _tmp = UserTypeConverter.INSTANCE.fromId(id);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Column positions are looked up by name once, before the loop; a missing column throws at
        // this point.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfTsAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_added");
        // Empty when no row matches the id; the caller gets a list rather than a nullable single
        // User.
        final List<User> _result = new ArrayList<User>();
        while (_stmt.step()) {
          final User _item;
          final User.Id _tmpId;
          final String _tmp_1;
          // A NULL column is kept as null and handed to the converter.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId);
          }
          _tmpId = UserTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final User.Gender _tmpGender;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfGender);
          }
          _tmpGender = UserTypeConverter.INSTANCE.toGender(_tmp_2);
          final User.Status _tmpStatus;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = UserTypeConverter.INSTANCE.toStatus(_tmp_3);
          final long _tmpTsAdded;
          // Read with no null check; SQLite reports a NULL integer column as 0.
          _tmpTsAdded = _stmt.getLong(_columnIndexOfTsAdded);
          // Arguments follow the User constructor order, which is not the column order of the
          // table.
          _item = new User(_tmpId,_tmpName,_tmpAvatarUrl,_tmpGender,_tmpStatus,_tmpTsAdded);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally, so the statement is also released when binding, reading or the
        // converter throws.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because UserTypeConverter is reached through its INSTANCE field rather than passed in
    // to this class.
    return Collections.emptyList();
  }
}
