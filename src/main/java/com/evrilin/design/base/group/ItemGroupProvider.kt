/*
 * Supplies the list of groups.
 */
package com.evrilin.design.base.group

interface ItemGroupProvider {

    fun groups(): List<Group>
}
