/*
 * A PayloadItem that also carries an id and a nullable group and decoration.
 */
package app.ui.result

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group

interface DecoratedItem : PayloadItem {

    val id: String

    val group: Group?

    val decoration: Decoration?
}
