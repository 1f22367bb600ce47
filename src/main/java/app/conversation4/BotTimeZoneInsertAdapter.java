/*
 * Supplies the insert SQL and the binding step that write one BotTimeZone into the botTimeZone
 * table, replacing any row whose key conflicts with the new one.
 */
package app.conversation4;

import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.domain.entity.BotTimeZone;

import app.database.sql.SqlStatement;

import pagejson.PageAbilityCodec;

public final class BotTimeZoneInsertAdapter extends z3_2 {
    @Override
    public final String q() {
        return "INSERT OR REPLACE INTO `botTimeZone` (`page_id`,`caption`,`offset`,`offset_seconds`) VALUES (?,?,?,?)";
    }

    @Override
    public final void j(SqlStatement sqlStatement, Object entity) {
        BotTimeZone botTimeZone = (BotTimeZone) entity;
        // Indexes 1 to 4 follow the column order in q(); the page id is stored in the string form
        // that PageAbilityCodec produces.
        sqlStatement.bindString(1, PageAbilityCodec.idToString(botTimeZone.pageId));
        sqlStatement.bindString(2, botTimeZone.caption);
        sqlStatement.bindString(3, botTimeZone.offset);
        sqlStatement.bindLong(4, botTimeZone.offsetSeconds);
    }
}
