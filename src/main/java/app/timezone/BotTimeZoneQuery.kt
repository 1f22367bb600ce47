/*
 * Looks up a page's stored bot time zone through the bot time zone DAO's database, naming the
 * "botTimeZone" table.
 */
package app.timezone

import app.conversation.PageQuery
import app.database.BotTimeZoneDaoImpl
import com.evrilin.domain.entity.Page

suspend fun BotTimeZoneStore.botTimeZoneQuery(pageId: Page.Id) =
    (database.botTimeZoneDao() as BotTimeZoneDaoImpl).let { dao ->
        he0.a2_2.n(rf0.c_2.q(dao.db, false, arrayOf("botTimeZone"), PageQuery(pageId, 1)))
    }
