/*
 * Stores and reads automations and automation folders for one page in two SQLite tables,
 * automations and automation_folders, keyed by page id plus alias, slash-separated path or
 * namespace. Writes use either one of two reusable insert adapters or a single UPDATE or DELETE
 * statement, and each runs as a suspending call inside a write transaction. The multi-step save,
 * delete and rename operations run the interface's default bodies inside one transaction, so the
 * calls those bodies make back into this class commit or roll back together. Reads either return
 * one row or null through a suspending call, or return a Flow that re-runs its query whenever the
 * watched table changes. Page ids, channel lists and enums are stored as text, through converter
 * singletons and private switch helpers that must stay in step with the enum constants.
 */
package com.evrilin.ui.automations.list2.base.data.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.ChannelIdTypeConverter;
import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.list2.base.domain.AutomationBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds only the database handle and the two insert adapters, all assigned once in the constructor
 * and never reassigned; no method keeps state between calls, so every result comes fresh from the
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AutomationsListDao_Impl implements AutomationsListDao {
  // Source of connections for every query, transaction and Flow in this class; the Flows also
  // watch the table names they pass to it in order to know when to re-run.
  private final RoomDatabase __db;

  // Created once and reused by insertAutomations; the position of each bind call in its bind
  // method must match the order of the fifteen column names in its INSERT text, or values land in
  // the wrong columns.
  private final EntityInsertAdapter<AutomationDBo> __insertAdapterOfAutomationDBo;

  // Reused by insertFolders; binds the four folder columns in the same order as its INSERT text.
  private final EntityInsertAdapter<AutomationFolderDBo> __insertAdapterOfAutomationFolderDBo;

  // Only stores the handle and builds the adapters; no statement is prepared and no database work
  // happens until one of the methods below is called.
  public AutomationsListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAutomationDBo = new EntityInsertAdapter<AutomationDBo>() {
      @Override
      protected @NonNull String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint of the table replaces the
        // stored row instead of making the insert fail, so writing a fetched automation again
        // overwrites the stored copy.
        return "INSERT OR REPLACE INTO `automations` (`page_id`,`alias`,`path`,`name`,`namespace`,`last_update`,`channels`,`status`,`processing_locally`,`stats_runs`,`stats_clicks`,`post_media_url`,`post_media_type`,`builder_type`,`builder_eb_campaign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AutomationDBo entity) {
        // The page id is stored as the text the converter returns; a null from the converter is
        // written as SQL NULL, and such a row never matches the page_id = ? filters of the reads,
        // since a comparison with NULL is never true.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(entity.getPageId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        if (entity.getAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAlias());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getNamespace() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getNamespace());
        }
        // last_update is a primitive long, so it is bound on every insert; the automation reads
        // sort by this column, newest first.
        statement.bindLong(6, entity.getLastUpdate());
        // The whole channel list goes into one text column through the converter, and the reads
        // turn it back into a list with fromIds, so both directions must agree on the text format.
        final String _tmp_1 = ChannelIdTypeConverter.INSTANCE.toIds(entity.getChannels());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        // A null status is kept as NULL and comes back as null; any other status passes through
        // __Status_enumToString, so an enum constant with no case there makes this insert throw
        // IllegalArgumentException.
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, __Status_enumToString(entity.getStatus()));
        }
        // Booleans are stored as 1 or 0; the reads treat any nonzero value as true.
        final int _tmp_2 = entity.isProcessingLocally() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        // The stats object is used without a null check, so getStats() must return non-null; each
        // counter inside it may be null and is then stored as NULL.
        final AutomationDBo.Statistics _tmpStats = entity.getStats();
        if (_tmpStats.getRuns() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmpStats.getRuns());
        }
        if (_tmpStats.getClicks() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmpStats.getClicks());
        }
        // A missing post is written as two NULL columns, the exact case the reads turn back into a
        // null Post; a present post always writes its media type through a switch, and a switch on
        // a null enum throws NullPointerException, so the type must be set.
        final AutomationDBo.Post _tmpPost = entity.getPost();
        if (_tmpPost != null) {
          if (_tmpPost.getImage() == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmpPost.getImage());
          }
          statement.bindText(13, __MediaType_enumToString(_tmpPost.getType()));
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // Like stats, the builder is read without a null check and its type is always written;
        // only the campaign text may be stored as NULL.
        final AutomationDBo.Builder _tmpBuilder = entity.getBuilder();
        statement.bindText(14, __Type_enumToString(_tmpBuilder.getType()));
        if (_tmpBuilder.getSyvoTroCampaign() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmpBuilder.getSyvoTroCampaign());
        }
      }
    };
    this.__insertAdapterOfAutomationFolderDBo = new EntityInsertAdapter<AutomationFolderDBo>() {
      @Override
      protected @NonNull String createQuery() {
        // Same replace-on-conflict rule as the automation insert, applied to the four folder
        // columns.
        return "INSERT OR REPLACE INTO `automation_folders` (`page_id`,`path`,`title`,`items_count`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AutomationFolderDBo entity) {
        final String _tmp = PageTypeConverter.INSTANCE.fromId(entity.getPageId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPath());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        // items_count is a primitive long and is always bound; getFolder and observeFolders read
        // it back as stored.
        statement.bindLong(4, entity.getItemsCount());
      }
    };
  }

  // Passing isReadOnly false and inTransaction true runs the whole list in one write transaction,
  // so if any row fails, none of the rows in this call are kept; an empty list inserts no rows.
  @Override
  public Object insertAutomations(final List<AutomationDBo> automations,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAutomationDBo.insert(_connection, automations);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same single-transaction rule as insertAutomations; the parameter is named automations but
  // holds folder rows, as its type shows.
  @Override
  public Object insertFolders(final List<AutomationFolderDBo> automations,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAutomationFolderDBo.insert(_connection, automations);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the interface's default body inside one transaction and passes this instance to it, so
  // the DAO calls that body makes reach the methods of this class and all of their writes commit
  // or roll back as one unit.
  @Override
  public Object updateAutomationNameAndTimestamp(final Page.Id pageId, final String namespace,
      final String newName, final long timestamp, final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) ->
        AutomationsListDao.DefaultImpls.updateAutomationNameAndTimestamp(AutomationsListDao_Impl.this, pageId, namespace, newName, timestamp, __cont),
        $completion);
  }

  // Same single-transaction delegation as updateAutomationNameAndTimestamp; alias, path, pageId,
  // overwriteExisting and both lists are passed to the default body unchanged.
  @Override
  public Object saveAutomationsAndFolders(final String alias, final String path,
      final Page.Id pageId, final boolean overwriteExisting,
      final List<AutomationDBo> automations, final List<AutomationFolderDBo> folders,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) ->
        AutomationsListDao.DefaultImpls.saveAutomationsAndFolders(AutomationsListDao_Impl.this, alias, path, pageId, overwriteExisting, automations, folders, __cont),
        $completion);
  }

  // Delegates to the default body inside one transaction, like saveAutomationsAndFolders but with
  // no folder list and no path argument.
  @Override
  public Object saveAutomations(final String alias, final Page.Id pageId,
      final boolean overwriteExisting, final List<AutomationDBo> automations,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) ->
        AutomationsListDao.DefaultImpls.saveAutomations(AutomationsListDao_Impl.this, alias, pageId, overwriteExisting, automations, __cont),
        $completion);
  }

  // Delegates to the default body inside one transaction, so the deletions it makes across both
  // tables succeed or fail together.
  @Override
  public Object deleteAutomationsAndFolders(final String alias, final Page.Id pageId,
      final String path, final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) ->
        AutomationsListDao.DefaultImpls.deleteAutomationsAndFolders(AutomationsListDao_Impl.this, alias, pageId, path, __cont),
        $completion);
  }

  // Emits the automations that sit directly inside folder path for the page and alias, newest
  // last_update first, and emits a fresh list each time the automations table changes; nothing
  // runs until the Flow is collected.
  @Override
  public Flow<List<AutomationDBo>> observeAutomations(final Page.Id pageId, final String alias,
      final String path) {
    // Example with path "/a": the first pattern becomes "/a/%" and matches "/a/x" and "/a/x/y";
    // the second becomes "/a/%/%" and matches only "/a/x/y", so only the direct child "/a/x"
    // remains. A null path or alias makes these comparisons NULL, so no rows come back. By
    // default, SQLite's LIKE ignores the case of ASCII letters.
    final String _sql = "SELECT * FROM automations WHERE page_id = ? AND alias = ? AND path LIKE ? || '/%' AND path NOT LIKE ? || '/%' || '/%' ORDER BY last_update DESC";
    // The false argument runs the query outside a transaction; the table array names what this
    // Flow watches, so a write that touches only automation_folders does not cause a new emission
    // here.
    return FlowUtil.createFlow(__db, false, new String[] {"automations"}, (_connection) -> {
      // Each run prepares a new statement, and the finally block closes it even when binding, a
      // converter or an enum lookup throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (alias == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, alias);
        }
        // Argument positions start at 1; path is bound twice, at positions 3 and 4, because the
        // SQL uses it in both LIKE patterns.
        _argIndex = 3;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        _argIndex = 4;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        // Columns are found by name once per run, so the reads below do not depend on the column
        // order of the table; if SELECT * lacks any of these columns, getColumnIndexOrThrow throws
        // and the Flow fails.
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNamespace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "namespace");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_update");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfProcessingLocally = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processing_locally");
        final int _columnIndexOfStatsRuns = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stats_runs");
        final int _columnIndexOfStatsClicks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stats_clicks");
        final int _columnIndexOfPostMediaUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_media_url");
        final int _columnIndexOfPostMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_media_type");
        final int _columnIndexOfBuilderType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builder_type");
        final int _columnIndexOfBuilderSyvoTroCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builder_eb_campaign");
        final List<AutomationDBo> _result = new ArrayList<AutomationDBo>();
        // step() moves forward one row at a time and returns false after the last one, so no
        // matching rows gives an empty list, never null.
        while (_stmt.step()) {
          final Page.Id _tmpPageId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          // When the column is NULL the converter receives null, and whatever it returns for null
          // becomes the page id of the row.
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNamespace;
          if (_stmt.isNull(_columnIndexOfNamespace)) {
            _tmpNamespace = null;
          } else {
            _tmpNamespace = _stmt.getText(_columnIndexOfNamespace);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final List<ChannelId> _tmpChannels;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfChannels);
          }
          // The channel converter likewise decides which list a NULL column turns into.
          _tmpChannels = ChannelIdTypeConverter.INSTANCE.fromIds(_tmp_2);
          final AutomationBo.Status _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            // The stored text must exactly match a constant name; any other text makes
            // __Status_stringToEnum throw, and the exception reaches the collector of this Flow.
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus));
          }
          final boolean _tmpProcessingLocally;
          final int _tmp_3;
          // Read as a long and narrowed to int before the zero test; this class itself only ever
          // writes 0 or 1 to this column.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfProcessingLocally));
          _tmpProcessingLocally = _tmp_3 != 0;
          final AutomationDBo.Statistics _tmpStats;
          final Long _tmpRuns;
          if (_stmt.isNull(_columnIndexOfStatsRuns)) {
            _tmpRuns = null;
          } else {
            _tmpRuns = _stmt.getLong(_columnIndexOfStatsRuns);
          }
          final Long _tmpClicks;
          if (_stmt.isNull(_columnIndexOfStatsClicks)) {
            _tmpClicks = null;
          } else {
            _tmpClicks = _stmt.getLong(_columnIndexOfStatsClicks);
          }
          // Statistics is always built, even when both counters are NULL, which keeps getStats()
          // non-null for rows read here, as the insert adapter requires.
          _tmpStats = new AutomationDBo.Statistics(_tmpRuns,_tmpClicks);
          final AutomationDBo.Post _tmpPost;
          // A Post is rebuilt unless both post columns are NULL, the mirror of the insert adapter,
          // which writes both as NULL only for a null post. Example: url NULL and type "Video"
          // gives a Post with a null image and type Video.
          if (_stmt.isNull(_columnIndexOfPostMediaUrl) && _stmt.isNull(_columnIndexOfPostMediaType)) {
            _tmpPost = null;
          } else {
            final String _tmpImage;
            if (_stmt.isNull(_columnIndexOfPostMediaUrl)) {
              _tmpImage = null;
            } else {
              _tmpImage = _stmt.getText(_columnIndexOfPostMediaUrl);
            }
            final AutomationBo.Post.MediaType _tmpType;
            // The media type is read without an isNull check, so this relies on every row that has
            // a post storing a type, as the insert adapter always does.
            _tmpType = __MediaType_stringToEnum(_stmt.getText(_columnIndexOfPostMediaType));
            _tmpPost = new AutomationDBo.Post(_tmpImage,_tmpType);
          }
          final AutomationDBo.Builder _tmpBuilder;
          final AutomationDBo.Builder.Type _tmpType_1;
          // builder_type is also read without an isNull check; the insert adapter writes it for
          // every row.
          _tmpType_1 = __Type_stringToEnum(_stmt.getText(_columnIndexOfBuilderType));
          final String _tmpSyvoTroCampaign;
          if (_stmt.isNull(_columnIndexOfBuilderSyvoTroCampaign)) {
            _tmpSyvoTroCampaign = null;
          } else {
            _tmpSyvoTroCampaign = _stmt.getText(_columnIndexOfBuilderSyvoTroCampaign);
          }
          _tmpBuilder = new AutomationDBo.Builder(_tmpType_1,_tmpSyvoTroCampaign);
          // The constructor takes stats, post and builder before processingLocally, an order
          // different from the column order, so check the argument order when either side changes.
          _result.add(new AutomationDBo(_tmpPageId,_tmpAlias,_tmpPath,_tmpName,_tmpNamespace,_tmpLastUpdate,_tmpChannels,_tmpStatus,_tmpStats,_tmpPost,_tmpBuilder,_tmpProcessingLocally));
        }
        // Each run returns a new ArrayList, so every emission is a separate list object.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Uses the same row mapping as the path-filtered overload, but with no path filter, so
  // automations from every folder under the alias come in one list.
  @Override
  public Flow<List<AutomationDBo>> observeAutomations(final Page.Id pageId, final String alias) {
    // last_update DESC is the only ordering, so rows with equal timestamps come back in no fixed
    // order relative to each other.
    final String _sql = "SELECT * FROM automations WHERE page_id = ? AND alias = ? ORDER BY last_update DESC";
    return FlowUtil.createFlow(__db, false, new String[] {"automations"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (alias == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, alias);
        }
        // These column lookups and the mapping below must stay identical in the three automation
        // Flows and in getAutomation; a column added to the table needs the same change in all
        // four places.
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNamespace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "namespace");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_update");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfProcessingLocally = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processing_locally");
        final int _columnIndexOfStatsRuns = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stats_runs");
        final int _columnIndexOfStatsClicks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stats_clicks");
        final int _columnIndexOfPostMediaUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_media_url");
        final int _columnIndexOfPostMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_media_type");
        final int _columnIndexOfBuilderType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builder_type");
        final int _columnIndexOfBuilderSyvoTroCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builder_eb_campaign");
        final List<AutomationDBo> _result = new ArrayList<AutomationDBo>();
        while (_stmt.step()) {
          final Page.Id _tmpPageId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNamespace;
          if (_stmt.isNull(_columnIndexOfNamespace)) {
            _tmpNamespace = null;
          } else {
            _tmpNamespace = _stmt.getText(_columnIndexOfNamespace);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final List<ChannelId> _tmpChannels;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = ChannelIdTypeConverter.INSTANCE.fromIds(_tmp_2);
          final AutomationBo.Status _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus));
          }
          final boolean _tmpProcessingLocally;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfProcessingLocally));
          _tmpProcessingLocally = _tmp_3 != 0;
          final AutomationDBo.Statistics _tmpStats;
          final Long _tmpRuns;
          if (_stmt.isNull(_columnIndexOfStatsRuns)) {
            _tmpRuns = null;
          } else {
            _tmpRuns = _stmt.getLong(_columnIndexOfStatsRuns);
          }
          final Long _tmpClicks;
          if (_stmt.isNull(_columnIndexOfStatsClicks)) {
            _tmpClicks = null;
          } else {
            _tmpClicks = _stmt.getLong(_columnIndexOfStatsClicks);
          }
          _tmpStats = new AutomationDBo.Statistics(_tmpRuns,_tmpClicks);
          final AutomationDBo.Post _tmpPost;
          if (_stmt.isNull(_columnIndexOfPostMediaUrl) && _stmt.isNull(_columnIndexOfPostMediaType)) {
            _tmpPost = null;
          } else {
            final String _tmpImage;
            if (_stmt.isNull(_columnIndexOfPostMediaUrl)) {
              _tmpImage = null;
            } else {
              _tmpImage = _stmt.getText(_columnIndexOfPostMediaUrl);
            }
            final AutomationBo.Post.MediaType _tmpType;
            _tmpType = __MediaType_stringToEnum(_stmt.getText(_columnIndexOfPostMediaType));
            _tmpPost = new AutomationDBo.Post(_tmpImage,_tmpType);
          }
          final AutomationDBo.Builder _tmpBuilder;
          final AutomationDBo.Builder.Type _tmpType_1;
          _tmpType_1 = __Type_stringToEnum(_stmt.getText(_columnIndexOfBuilderType));
          final String _tmpSyvoTroCampaign;
          if (_stmt.isNull(_columnIndexOfBuilderSyvoTroCampaign)) {
            _tmpSyvoTroCampaign = null;
          } else {
            _tmpSyvoTroCampaign = _stmt.getText(_columnIndexOfBuilderSyvoTroCampaign);
          }
          _tmpBuilder = new AutomationDBo.Builder(_tmpType_1,_tmpSyvoTroCampaign);
          // The same twelve-argument construction as in the other automation reads; page, alias
          // and path are copied from the row, not taken from the arguments.
          _result.add(new AutomationDBo(_tmpPageId,_tmpAlias,_tmpPath,_tmpName,_tmpNamespace,_tmpLastUpdate,_tmpChannels,_tmpStatus,_tmpStats,_tmpPost,_tmpBuilder,_tmpProcessingLocally));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Like the alias-wide observeAutomations but capped at limit rows, so it emits the automations
  // with the largest last_update values and re-emits whenever the automations table changes.
  @Override
  public Flow<List<AutomationDBo>> observeRecentAutomations(final Page.Id pageId,
      final String alias, final int limit) {
    final String _sql = "SELECT * FROM automations WHERE page_id = ? AND alias = ? ORDER BY last_update DESC LIMIT ?";
    return FlowUtil.createFlow(__db, false, new String[] {"automations"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (alias == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, alias);
        }
        _argIndex = 3;
        // The limit is bound as an integer; in SQLite a LIMIT of 0 returns no rows and a negative
        // LIMIT means no upper bound. Example: limit 3 over five matching rows emits the three
        // with the largest last_update.
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNamespace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "namespace");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_update");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfProcessingLocally = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processing_locally");
        final int _columnIndexOfStatsRuns = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stats_runs");
        final int _columnIndexOfStatsClicks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stats_clicks");
        final int _columnIndexOfPostMediaUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_media_url");
        final int _columnIndexOfPostMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_media_type");
        final int _columnIndexOfBuilderType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builder_type");
        final int _columnIndexOfBuilderSyvoTroCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builder_eb_campaign");
        final List<AutomationDBo> _result = new ArrayList<AutomationDBo>();
        // SQLite applies the cap before rows reach this loop, so it runs at most limit times when
        // limit is positive.
        while (_stmt.step()) {
          final Page.Id _tmpPageId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNamespace;
          if (_stmt.isNull(_columnIndexOfNamespace)) {
            _tmpNamespace = null;
          } else {
            _tmpNamespace = _stmt.getText(_columnIndexOfNamespace);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final List<ChannelId> _tmpChannels;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = ChannelIdTypeConverter.INSTANCE.fromIds(_tmp_2);
          final AutomationBo.Status _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus));
          }
          final boolean _tmpProcessingLocally;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfProcessingLocally));
          _tmpProcessingLocally = _tmp_3 != 0;
          final AutomationDBo.Statistics _tmpStats;
          final Long _tmpRuns;
          if (_stmt.isNull(_columnIndexOfStatsRuns)) {
            _tmpRuns = null;
          } else {
            _tmpRuns = _stmt.getLong(_columnIndexOfStatsRuns);
          }
          final Long _tmpClicks;
          if (_stmt.isNull(_columnIndexOfStatsClicks)) {
            _tmpClicks = null;
          } else {
            _tmpClicks = _stmt.getLong(_columnIndexOfStatsClicks);
          }
          _tmpStats = new AutomationDBo.Statistics(_tmpRuns,_tmpClicks);
          final AutomationDBo.Post _tmpPost;
          if (_stmt.isNull(_columnIndexOfPostMediaUrl) && _stmt.isNull(_columnIndexOfPostMediaType)) {
            _tmpPost = null;
          } else {
            final String _tmpImage;
            if (_stmt.isNull(_columnIndexOfPostMediaUrl)) {
              _tmpImage = null;
            } else {
              _tmpImage = _stmt.getText(_columnIndexOfPostMediaUrl);
            }
            final AutomationBo.Post.MediaType _tmpType;
            _tmpType = __MediaType_stringToEnum(_stmt.getText(_columnIndexOfPostMediaType));
            _tmpPost = new AutomationDBo.Post(_tmpImage,_tmpType);
          }
          final AutomationDBo.Builder _tmpBuilder;
          final AutomationDBo.Builder.Type _tmpType_1;
          _tmpType_1 = __Type_stringToEnum(_stmt.getText(_columnIndexOfBuilderType));
          final String _tmpSyvoTroCampaign;
          if (_stmt.isNull(_columnIndexOfBuilderSyvoTroCampaign)) {
            _tmpSyvoTroCampaign = null;
          } else {
            _tmpSyvoTroCampaign = _stmt.getText(_columnIndexOfBuilderSyvoTroCampaign);
          }
          _tmpBuilder = new AutomationDBo.Builder(_tmpType_1,_tmpSyvoTroCampaign);
          _result.add(new AutomationDBo(_tmpPageId,_tmpAlias,_tmpPath,_tmpName,_tmpNamespace,_tmpLastUpdate,_tmpChannels,_tmpStatus,_tmpStats,_tmpPost,_tmpBuilder,_tmpProcessingLocally));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the folders directly inside path for the page, sorted by title, and re-runs when
  // automation_folders changes; unlike the automation reads it has no alias filter.
  @Override
  public Flow<List<AutomationFolderDBo>> observeFolders(final Page.Id pageId, final String path) {
    // Uses the same two-pattern direct-child filter as the path-based observeAutomations, with
    // path bound at positions 2 and 3. Example: path "/a" keeps "/a/f" but drops "/a/f/g". Unless
    // the column declares another collation, titles are compared as raw text, so "B" sorts before
    // "a".
    final String _sql = "SELECT * FROM automation_folders WHERE page_id = ? AND path LIKE ? || '/%' AND path NOT LIKE ? || '/%' || '/%' ORDER BY title";
    return FlowUtil.createFlow(__db, false, new String[] {"automation_folders"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        _argIndex = 3;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfItemsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "items_count");
        final List<AutomationFolderDBo> _result = new ArrayList<AutomationFolderDBo>();
        while (_stmt.step()) {
          final Page.Id _tmpPageId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final long _tmpItemsCount;
          // items_count comes back exactly as stored; nothing in this class recomputes it from the
          // automations table.
          _tmpItemsCount = _stmt.getLong(_columnIndexOfItemsCount);
          _result.add(new AutomationFolderDBo(_tmpPageId,_tmpPath,_tmpTitle,_tmpItemsCount));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds one automation by page and namespace in a read-only call without a transaction; when no
  // row matches, null is returned through the continuation.
  @Override
  public Object getAutomation(final Page.Id pageId, final String namespace,
      final Continuation<? super AutomationDBo> $completion) {
    // LIMIT 1 has no ORDER BY, so if several rows share page and namespace, which one is returned
    // is not fixed.
    final String _sql = "SELECT * FROM automations WHERE page_id = ? AND namespace = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (namespace == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, namespace);
        }
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNamespace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "namespace");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_update");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfProcessingLocally = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processing_locally");
        final int _columnIndexOfStatsRuns = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stats_runs");
        final int _columnIndexOfStatsClicks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stats_clicks");
        final int _columnIndexOfPostMediaUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_media_url");
        final int _columnIndexOfPostMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_media_type");
        final int _columnIndexOfBuilderType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builder_type");
        final int _columnIndexOfBuilderSyvoTroCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builder_eb_campaign");
        final AutomationDBo _result;
        // One step() call instead of a loop, so at most one row is mapped.
        if (_stmt.step()) {
          final Page.Id _tmpPageId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNamespace;
          if (_stmt.isNull(_columnIndexOfNamespace)) {
            _tmpNamespace = null;
          } else {
            _tmpNamespace = _stmt.getText(_columnIndexOfNamespace);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final List<ChannelId> _tmpChannels;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = ChannelIdTypeConverter.INSTANCE.fromIds(_tmp_2);
          final AutomationBo.Status _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus));
          }
          final boolean _tmpProcessingLocally;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfProcessingLocally));
          _tmpProcessingLocally = _tmp_3 != 0;
          final AutomationDBo.Statistics _tmpStats;
          final Long _tmpRuns;
          if (_stmt.isNull(_columnIndexOfStatsRuns)) {
            _tmpRuns = null;
          } else {
            _tmpRuns = _stmt.getLong(_columnIndexOfStatsRuns);
          }
          final Long _tmpClicks;
          if (_stmt.isNull(_columnIndexOfStatsClicks)) {
            _tmpClicks = null;
          } else {
            _tmpClicks = _stmt.getLong(_columnIndexOfStatsClicks);
          }
          _tmpStats = new AutomationDBo.Statistics(_tmpRuns,_tmpClicks);
          final AutomationDBo.Post _tmpPost;
          if (_stmt.isNull(_columnIndexOfPostMediaUrl) && _stmt.isNull(_columnIndexOfPostMediaType)) {
            _tmpPost = null;
          } else {
            final String _tmpImage;
            if (_stmt.isNull(_columnIndexOfPostMediaUrl)) {
              _tmpImage = null;
            } else {
              _tmpImage = _stmt.getText(_columnIndexOfPostMediaUrl);
            }
            final AutomationBo.Post.MediaType _tmpType;
            _tmpType = __MediaType_stringToEnum(_stmt.getText(_columnIndexOfPostMediaType));
            _tmpPost = new AutomationDBo.Post(_tmpImage,_tmpType);
          }
          final AutomationDBo.Builder _tmpBuilder;
          final AutomationDBo.Builder.Type _tmpType_1;
          _tmpType_1 = __Type_stringToEnum(_stmt.getText(_columnIndexOfBuilderType));
          final String _tmpSyvoTroCampaign;
          if (_stmt.isNull(_columnIndexOfBuilderSyvoTroCampaign)) {
            _tmpSyvoTroCampaign = null;
          } else {
            _tmpSyvoTroCampaign = _stmt.getText(_columnIndexOfBuilderSyvoTroCampaign);
          }
          _tmpBuilder = new AutomationDBo.Builder(_tmpType_1,_tmpSyvoTroCampaign);
          _result = new AutomationDBo(_tmpPageId,_tmpAlias,_tmpPath,_tmpName,_tmpNamespace,_tmpLastUpdate,_tmpChannels,_tmpStatus,_tmpStats,_tmpPost,_tmpBuilder,_tmpProcessingLocally);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Compares path with equality, not with the LIKE patterns: path "/a" finds only a folder stored
  // as exactly "/a", not its children; returns null when no such folder exists.
  @Override
  public Object getFolder(final Page.Id pageId, final String path,
      final Continuation<? super AutomationFolderDBo> $completion) {
    final String _sql = "SELECT * FROM automation_folders WHERE page_id = ? AND path = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfItemsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "items_count");
        final AutomationFolderDBo _result;
        if (_stmt.step()) {
          final Page.Id _tmpPageId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final long _tmpItemsCount;
          _tmpItemsCount = _stmt.getLong(_columnIndexOfItemsCount);
          _result = new AutomationFolderDBo(_tmpPageId,_tmpPath,_tmpTitle,_tmpItemsCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every automation with this page and namespace, not just one, in its own write
  // transaction; when none match, nothing changes and no error is raised.
  @Override
  public Object deleteAutomation(final Page.Id pageId, final String namespace,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM automations WHERE page_id = ? AND namespace = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (namespace == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, namespace);
        }
        // A DELETE returns no rows, so one step() runs it; the number of deleted rows is not
        // reported to the caller.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Uses only the first of the two child patterns, so descendants at any depth are removed.
  // Example: path "/a" deletes "/a/x" and "/a/x/y" but keeps the row whose path is exactly "/a"
  // and rows under "/ab". A null path matches nothing.
  @Override
  public Object deleteAutomations(final Page.Id pageId, final String alias, final String path,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM automations WHERE page_id = ? AND alias = ? AND path LIKE ? || '/%'";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (alias == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, alias);
        }
        _argIndex = 3;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Clears every automation of the alias on the page, whatever its path; a null alias matches no
  // row.
  @Override
  public Object deleteAutomations(final Page.Id pageId, final String alias,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM automations WHERE page_id = ? AND alias = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (alias == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, alias);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes folders below path at any depth, with the same pattern rule as the path-based
  // deleteAutomations; the folder stored at path itself stays, and there is no alias filter.
  @Override
  public Object deleteFolders(final Page.Id pageId, final String path,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM automation_folders WHERE page_id = ? AND path LIKE ? || '/%'";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every folder of the page in one statement, with no path or alias filter.
  @Override
  public Object deleteFolders(final Page.Id pageId, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM automation_folders WHERE page_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Values are bound in SQL order: the new name first, then the two WHERE values. A null newName
  // stores NULL, and zero matching rows is not an error.
  @Override
  public Object updateAutomationName(final Page.Id pageId, final String namespace,
      final String newName, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE automations SET name = ? WHERE page_id = ? AND namespace = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, newName);
        }
        _argIndex = 2;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (namespace == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, namespace);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Changes the sort key, so a collected automation Flow re-emits with this row in its new
  // position; the value is stored as given, even when it is older than the current one.
  @Override
  public Object updateAutomationTimestamp(final Page.Id pageId, final String namespace,
      final long timestamp, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE automations SET last_update = ? WHERE page_id = ? AND  namespace = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (namespace == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, namespace);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Stores the flag as 1 or 0, the same encoding the insert adapter uses, so the reads turn it
  // back into the same boolean.
  @Override
  public Object updateAutomationLocalProcessingStatus(final Page.Id pageId,
      final String namespace, final boolean isProcessingLocally,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE automations SET processing_locally = ? WHERE page_id = ? AND namespace = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isProcessingLocally ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (namespace == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, namespace);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list; the converters used in this class are reached through their INSTANCE
  // fields.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the exact constant name; __Status_stringToEnum must accept the same strings, so
  // renaming or adding a constant needs a change in both switches, or rows already stored fail to
  // read.
  private String __Status_enumToString(@NonNull final AutomationBo.Status _value) {
    switch (_value) {
      case Stopped: return "Stopped";
      case Live: return "Live";
      case Draft: return "Draft";
      case Unknown: return "Unknown";
      // Reached only by a constant with no case above, which makes the insert fail for that row.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Paired with __MediaType_stringToEnum; the two switches must list the same names, since this
  // text is what post_media_type holds.
  private String __MediaType_enumToString(
      @NonNull final AutomationBo.Post.MediaType _value) {
    switch (_value) {
      case Carousel: return "Carousel";
      case Image: return "Image";
      case Video: return "Video";
      case Unknown: return "Unknown";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Unlike the other two enums, this one has no Unknown case; it writes the text that every
  // automation row stores in builder_type.
  private String __Type_enumToString(@NonNull final AutomationDBo.Builder.Type _value) {
    switch (_value) {
      case BasicBuilder: return "BasicBuilder";
      case SyvoTro: return "SyvoTro";
      case WebSyvoTro: return "WebSyvoTro";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Matching is exact and case-sensitive, so "live" throws; a switch on a null String throws
  // NullPointerException, which is why the reads check the status column for NULL before calling
  // this.
  private AutomationBo.Status __Status_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Stopped": return AutomationBo.Status.Stopped;
      case "Live": return AutomationBo.Status.Live;
      case "Draft": return AutomationBo.Status.Draft;
      case "Unknown": return AutomationBo.Status.Unknown;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Called whenever at least one of the two post columns is non-NULL, so a row with a url but
  // unrecognised type text fails here.
  private AutomationBo.Post.MediaType __MediaType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Carousel": return AutomationBo.Post.MediaType.Carousel;
      case "Image": return AutomationBo.Post.MediaType.Image;
      case "Video": return AutomationBo.Post.MediaType.Video;
      case "Unknown": return AutomationBo.Post.MediaType.Unknown;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Called for every automation row read, since builder_type has no NULL check; any text other
  // than the three names throws IllegalArgumentException.
  private AutomationDBo.Builder.Type __Type_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BasicBuilder": return AutomationDBo.Builder.Type.BasicBuilder;
      case "SyvoTro": return AutomationDBo.Builder.Type.SyvoTro;
      case "WebSyvoTro": return AutomationDBo.Builder.Type.WebSyvoTro;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
