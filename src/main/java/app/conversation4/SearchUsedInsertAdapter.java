/*
 * Writes a ChatEntity into searchUsed with INSERT OR REPLACE, binding page id, id, type and
 * timestamp in the order that q lists them.
 */
package app.conversation4;

import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.domain.entity.ChatEntity;
import pagejson.PageAbilityCodec;
import androidx.sqlite.SQLiteStatement;

public final class SearchUsedInsertAdapter extends z3_2 {
  @Override
  public void j(SQLiteStatement statement, Object entity) {
    statement.getClass();
    entity.getClass();
   ChatEntity chatEntity = (ChatEntity) entity;
   // The page id is stored as codec text, so StoredQueryFunction's kind 0 query, which binds it
   // the same way, can find the row.
   statement.bindText(1,PageAbilityCodec.idToString(chatEntity.getPageId()));
   statement.bindText(2,chatEntity.getId());
   statement.bindText(3,chatEntity.getType());
   statement.bindLong(4 ,chatEntity.getTimestamp());
  }

  @Override
  public String q() {
    return "INSERT OR REPLACE INTO `searchUsed` (`page_id`,`id`,`type`,`timestamp`) VALUES (?,?,?,?)";
  }
}
