/*
 * Writes Agent rows into the agents table through Room. The constructor builds one insert adapter
 * that holds the INSERT OR REPLACE statement and a bind step mapping each Agent field to a
 * positional parameter. insert runs that adapter over a whole list inside a blocking write
 * transaction. This DAO defines no read queries.
 */
package com.evrilin.data.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.AgentTypeConverter;
import com.evrilin.domain.entity.Agent;

import java.util.Collections;
import java.util.List;

public final class AgentsDao_Impl implements AgentsDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Agent> __insertAdapterOfAgent;

  public AgentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAgent = new EntityInsertAdapter<Agent>() {
      @Override
      protected String createQuery() {
        // When a row conflicts on a unique or primary key, SQLite deletes the old row and inserts
        // this one instead of aborting the statement.
        return "INSERT OR REPLACE INTO `agents` (`id`,`name`,`avatar_url`,`persona_name`,`persona_avatar_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Agent entity) {
        // AgentTypeConverter turns the id into text for column 1, and a null result is stored as
        // SQL NULL.
        final String _tmp = AgentTypeConverter.INSTANCE.fromId(entity.getId());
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
        if (entity.getPersonaName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPersonaName());
        }
        if (entity.getPersonaAvatarUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPersonaAvatarUrl());
        }
      }
    };
  }

  @Override
  public void insert(final List<Agent> conversations) {
    // The false and true flags ask for a writable connection inside a transaction. The list is
    // therefore inserted all or nothing, and the calling thread blocks until the insert is done.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAgent.insert(_connection, conversations);
      return null;
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
