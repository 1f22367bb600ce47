package app.data.binding

import app.conversation4.SearchUsedDaoImpl
import app.conversation4.StoredQueryFunction
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

/** Block that observes the "searchUsed" table for the given page and query. */
internal fun DatabaseBinding.searchUsedBlock(pageId: Page.Id, query: String): suspend CoroutineScope.() -> Any? = {
    val dao = database.getSearchUsedDao() as SearchUsedDaoImpl
    he0.a2_2.n(rf0.c_2.q(dao.db, false, arrayOf("searchUsed"), StoredQueryFunction(0, pageId, query)))
}
