/*
 * Keeps SMS and MMS prices per country in the smsMmsCountryPricing table. Two insert overloads,
 * one for a single record and one for a list, share one INSERT OR REPLACE adapter, and each runs
 * inside a blocking write transaction. observeCountryMessagePricing returns a Flow of the whole
 * table that reruns whenever the table changes. selectCountryMessagePricing reads one country
 * once, blocks the caller and returns null when the code is absent. Both readers map rows to
 * SmsPricing the same way and read the four prices as doubles.
 */
package com.evrilin.data.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.domain.entity.SmsPricing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class SmsPricingDao_Impl implements SmsPricingDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SmsPricing> __insertAdapterOfSmsPricing;

  public SmsPricingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSmsPricing = new EntityInsertAdapter<SmsPricing>() {
      @Override
      protected String createQuery() {
        // bind must fill the parameters in this order: country_code, mms_in, mms_out, sms_in,
        // sms_out. Positions 2 to 5 are filled by position alone, not matched to column names.
        return "INSERT OR REPLACE INTO `smsMmsCountryPricing` (`country_code`,`mms_in`,`mms_out`,`sms_in`,`sms_out`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final SmsPricing entity) {
        // Only the country code has a null branch, and the four prices are bound as doubles
        // without a null check.
        if (entity.getCountryCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCountryCode());
        }
        statement.bindDouble(2, entity.getMmsIn());
        statement.bindDouble(3, entity.getMmsOut());
        statement.bindDouble(4, entity.getSmsIn());
        statement.bindDouble(5, entity.getSmsOut());
      }
    };
  }

  @Override
  public void insert(final SmsPricing pricingSmsMms) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSmsPricing.insert(_connection, pricingSmsMms);
      return null;
    });
  }

  @Override
  public void insert(final List<SmsPricing> pricingListSmsMms) {
    // The whole list is written in one transaction, so a failure partway leaves none of this
    // call's rows written, and an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSmsPricing.insert(_connection, pricingListSmsMms);
      return null;
    });
  }

  @Override
  public Flow<List<SmsPricing>> observeCountryMessagePricing() {
    // The query has no filter, so every country row is emitted as one list, and it runs again on
    // each change to smsMmsCountryPricing.
    final String _sql = "SELECT * FROM smsMmsCountryPricing";
    return FlowUtil.createFlow(__db, false, new String[] {"smsMmsCountryPricing"},
        (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country_code");
        final int _columnIndexOfMmsIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mms_in");
        final int _columnIndexOfMmsOut = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mms_out");
        final int _columnIndexOfSmsIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sms_in");
        final int _columnIndexOfSmsOut = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sms_out");
        // Rows come in whatever order SQLite returns them, since the query has no ORDER BY, and an
        // empty table yields an empty list.
        final List<SmsPricing> _result = new ArrayList<SmsPricing>();
        while (_stmt.step()) {
          final SmsPricing _item;
          final String _tmpCountryCode;
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode);
          }
          final double _tmpMmsIn;
          _tmpMmsIn = _stmt.getDouble(_columnIndexOfMmsIn);
          final double _tmpMmsOut;
          _tmpMmsOut = _stmt.getDouble(_columnIndexOfMmsOut);
          final double _tmpSmsIn;
          _tmpSmsIn = _stmt.getDouble(_columnIndexOfSmsIn);
          final double _tmpSmsOut;
          _tmpSmsOut = _stmt.getDouble(_columnIndexOfSmsOut);
          _item = new SmsPricing(_tmpCountryCode,_tmpMmsIn,_tmpMmsOut,_tmpSmsIn,_tmpSmsOut);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public SmsPricing selectCountryMessagePricing(final String countryCode) {
    final String _sql = "SELECT * FROM smsMmsCountryPricing WHERE country_code = ?";
    // The true and false flags ask for a read-only connection without a transaction. Unlike the
    // Flow reader, this runs once and blocks the calling thread until the row is read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null code binds NULL, and country_code = NULL matches nothing, so the method returns
        // null.
        if (countryCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, countryCode);
        }
        final int _columnIndexOfCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country_code");
        final int _columnIndexOfMmsIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mms_in");
        final int _columnIndexOfMmsOut = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mms_out");
        final int _columnIndexOfSmsIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sms_in");
        final int _columnIndexOfSmsOut = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sms_out");
        final SmsPricing _result;
        // Only the first matching row is used, and with no match the method returns null instead
        // of throwing.
        if (_stmt.step()) {
          final String _tmpCountryCode;
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode);
          }
          final double _tmpMmsIn;
          _tmpMmsIn = _stmt.getDouble(_columnIndexOfMmsIn);
          final double _tmpMmsOut;
          _tmpMmsOut = _stmt.getDouble(_columnIndexOfMmsOut);
          final double _tmpSmsIn;
          _tmpSmsIn = _stmt.getDouble(_columnIndexOfSmsIn);
          final double _tmpSmsOut;
          _tmpSmsOut = _stmt.getDouble(_columnIndexOfSmsOut);
          _result = new SmsPricing(_tmpCountryCode,_tmpMmsIn,_tmpMmsOut,_tmpSmsIn,_tmpSmsOut);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup throws because a
        // column is missing.
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
