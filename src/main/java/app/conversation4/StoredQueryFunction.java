/*
 * Bundles one of six fixed SQL statements with a page id and a string argument so it can later run
 * on a SQLiteConnection. queryKind picks the statement: recent searchUsed entries, one automation
 * folder, two kinds of automation deletion, direct child folders, or deletion of a folder subtree.
 * Each branch prepares its statement and binds the page id first and the argument after it. It
 * then reads rows or steps once, and closes the statement in a finally block.
 */
package app.conversation4;

import com.evrilin.domain.entity.ChatEntity;
import com.evrilin.domain.entity.Page;

import app.automation3.AutomationFolderDbo;
import app.core2.FeedbackHelpers;
import pagejson.PageAbilityCodec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one statement on the SQLiteConnection passed to invoke, with pageId and argument in the WHERE
 * clause. It returns a list, a single folder or null, or Unit, depending on the kind.
 */
public final class StoredQueryFunction implements Function1 {
  // Selects which query invoke() runs.
  public final int queryKind;
  public final Page.Id pageId;
  public final String argument;

  public StoredQueryFunction(final int queryKind, final Page.Id pageId, final String argument) {
    this.queryKind = queryKind;
    this.pageId = pageId;
    this.argument = argument;
  }

  @Override
  public Object invoke(Object ignore) {
    // Kinds 0 to 4 have their own branches; any other value, including a negative one, falls to
    // the default folder-subtree delete.
    switch (queryKind) {
      case 0: {
        String _sql$iv;
        _sql$iv = "SELECT * FROM searchUsed WHERE page_id = ? AND type = ? ORDER BY timestamp DESC LIMIT ?";
        // Every branch casts the invoke argument to SQLiteConnection, so any other object throws
        // ClassCastException.
        final SQLiteConnection _connection$iv = (SQLiteConnection) ignore;
        final SQLiteStatement _stmt$iv = _connection$iv.prepare(_sql$iv);
        try {
          _stmt$iv.bindText(1, PageAbilityCodec.idToString(pageId));
          _stmt$iv.bindText(2, argument);
          // The limit is fixed at 3, so at most the three newest entries of the requested type
          // come back, newest first. No match gives an empty list.
          _stmt$iv.bindLong(3, 3);
          // Column positions are looked up by name once, before the loop, so each row is then read
          // by index.
          final int _columnIndexOfPageId$iv = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv, "page_id");
          final int _columnIndexOfId$iv = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv, "id");
          final int _columnIndexOfType$iv = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv, "type");
          final int _columnIndexOfTimestamp$iv = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv, "timestamp");
          final List<ChatEntity> _result$iv = new ArrayList();
          while (_stmt$iv.step()) {
            final Page.Id _tmpPageId;
            // The stored page id text is converted back into a Page.Id by PageAbilityCodec.
            _tmpPageId = PageAbilityCodec.toPageId(_stmt$iv.getText(_columnIndexOfPageId$iv));
            final String _tmpId;
            _tmpId = _stmt$iv.getText(_columnIndexOfId$iv);
            final String _tmpType;
            _tmpType = _stmt$iv.getText(_columnIndexOfType$iv);
            final long _tmpTimestamp;
            _tmpTimestamp = _stmt$iv.getLong(_columnIndexOfTimestamp$iv);
            _result$iv.add(new ChatEntity(_tmpPageId, _tmpId, _tmpType, _tmpTimestamp));
          }
          return _result$iv;
        } finally {
          _stmt$iv.close();
        }
      }

      case 1: {
        String _sql$iv_1;
        _sql$iv_1 = "SELECT * FROM automation_folders WHERE page_id = ? AND path = ? LIMIT 1";
        final SQLiteConnection _connection$iv_1 = (SQLiteConnection) ignore;
        final SQLiteStatement _stmt$iv_1 = _connection$iv_1.prepare(_sql$iv_1);
        try {
          _stmt$iv_1.bindText(1, pageId.asStringId());
          _stmt$iv_1.bindText(2, argument);
          final int _columnIndexOfPageId$iv_1 = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv_1, "page_id");
          final int _columnIndexOfPath$iv = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv_1, "path");
          final int _columnIndexOfTitle$iv = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv_1, "title");
          final int _columnIndexOfItemsCount$iv = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv_1, "items_count");
          final AutomationFolderDbo _result$iv_1;
          // At most one row is read because of LIMIT 1; when the exact path is absent, the branch
          // returns null.
          if (_stmt$iv_1.step()) {
            final Page.Id _tmpPageId_1;
            _tmpPageId_1 = PageAbilityCodec.toPageId(_stmt$iv_1.getText(_columnIndexOfPageId$iv_1));
            final String _tmpPath;
            _tmpPath = _stmt$iv_1.getText(_columnIndexOfPath$iv);
            final String _tmpTitle;
            _tmpTitle = _stmt$iv_1.getText(_columnIndexOfTitle$iv);
            final long _tmpItemsCount;
            _tmpItemsCount = _stmt$iv_1.getLong(_columnIndexOfItemsCount$iv);
            _result$iv_1 = new AutomationFolderDbo(_tmpPageId_1, _tmpPath, _tmpTitle, _tmpItemsCount);
          } else {
            _result$iv_1 = null;
          }
          return _result$iv_1;
        } finally {
          _stmt$iv_1.close();
        }
      }

      case 2: {
        String _sql$iv_2;
        // Removes every automation of the page in the given namespace. Zero matches is not an
        // error.
        _sql$iv_2 = "DELETE FROM automations WHERE page_id = ? AND namespace = ?";
        final SQLiteConnection _connection$iv_2 = (SQLiteConnection) ignore;
        final SQLiteStatement _stmt$iv_2 = _connection$iv_2.prepare(_sql$iv_2);
        try {
          _stmt$iv_2.bindText(1, PageAbilityCodec.idToString(pageId));
          _stmt$iv_2.bindText(2, argument);
          _stmt$iv_2.step();
        } finally {
          _stmt$iv_2.close();
        }
        // Deletes return Unit, so callers get no count of removed rows.
        return Unit.INSTANCE;
      }

      case 3: {
        String _sql$iv_3;
        // Same as kind 2, but matches on alias instead of namespace.
        _sql$iv_3 = "DELETE FROM automations WHERE page_id = ? AND alias = ?";
        final SQLiteConnection _connection$iv_3 = (SQLiteConnection) ignore;
        final SQLiteStatement _stmt$iv_3 = _connection$iv_3.prepare(_sql$iv_3);
        try {
          _stmt$iv_3.bindText(1, PageAbilityCodec.idToString(pageId));
          _stmt$iv_3.bindText(2, argument);
          _stmt$iv_3.step();
        } finally {
          _stmt$iv_3.close();
        }
        return Unit.INSTANCE;
      }

      case 4: {
        String _sql$iv_4;
        // Selects direct children of the argument path, ordered by title. With argument "a", "a/b"
        // matches LIKE 'a/%' and is kept, while "a/b/c" also matches 'a/%/%' and is dropped by NOT
        // LIKE; "a" itself never matches.
        _sql$iv_4 = "SELECT * FROM automation_folders WHERE page_id = ? AND path LIKE ? || '/%' AND path NOT LIKE ? || '/%' || '/%' ORDER BY title";
        final SQLiteConnection _connection$iv_4 = (SQLiteConnection) ignore;
        final SQLiteStatement _stmt$iv_4 = _connection$iv_4.prepare(_sql$iv_4);
        try {
          _stmt$iv_4.bindText(1, pageId.asStringId());
          // The argument is bound twice because the pattern uses it in both the LIKE test and the
          // NOT LIKE test.
          _stmt$iv_4.bindText(2, argument);
          _stmt$iv_4.bindText(3, argument);
          final int _columnIndexOfPageId$iv_2 = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv_4, "page_id");
          final int _columnIndexOfPath$iv_1 = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv_4, "path");
          final int _columnIndexOfTitle$iv_1 = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv_4, "title");
          final int _columnIndexOfItemsCount$iv_1 = FeedbackHelpers.getColumnIndexOrThrow(_stmt$iv_4, "items_count");
          final List<AutomationFolderDbo> _result$iv_2 = new ArrayList();
          while (_stmt$iv_4.step()) {
            final Page.Id _tmpPageId_2;
            _tmpPageId_2 = PageAbilityCodec.toPageId(_stmt$iv_4.getText(_columnIndexOfPageId$iv_2));
            final String _tmpPath_1;
            _tmpPath_1 = _stmt$iv_4.getText(_columnIndexOfPath$iv_1);
            final String _tmpTitle_1;
            _tmpTitle_1 = _stmt$iv_4.getText(_columnIndexOfTitle$iv_1);
            final long _tmpItemsCount_1;
            _tmpItemsCount_1 = _stmt$iv_4.getLong(_columnIndexOfItemsCount$iv_1);
            _result$iv_2.add(new AutomationFolderDbo(_tmpPageId_2, _tmpPath_1, _tmpTitle_1, _tmpItemsCount_1));
          }
          return _result$iv_2;
        } finally {
          _stmt$iv_4.close();
        }
      }

      default: {
        String _sql$iv_5;
        // Deletes every folder whose path starts with the argument plus a slash, at any depth.
        // With argument "a", the folders "a/b" and "a/b/c" are removed, while "a" and "ab/c" stay.
        _sql$iv_5 = "DELETE FROM automation_folders WHERE page_id = ? AND path LIKE ? || '/%'";
        final SQLiteConnection _connection$iv_5 = (SQLiteConnection) ignore;
        final SQLiteStatement _stmt$iv_5 = _connection$iv_5.prepare(_sql$iv_5);
        try {
          _stmt$iv_5.bindText(1, PageAbilityCodec.idToString(pageId));
          _stmt$iv_5.bindText(2, argument);
          _stmt$iv_5.step();
        } finally {
          _stmt$iv_5.close();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
