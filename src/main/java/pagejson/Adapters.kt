package pagejson

import com.evrilin.data.db.converter.PageTypeConverter
import com.evrilin.domain.entity.Page

// The page id converter under the decompiled name the statement binders call (pagejson.AdaptersKt.idToString):
// hands on to the built Room converter PageTypeConverter.fromId.

fun idToString(id: Page.Id): String = PageTypeConverter.fromId(id)
