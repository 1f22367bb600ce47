/*
 * An empty abstract base type; SelectionItemsMapper casts the state it receives to this type.
 */
package app.audience;

public abstract class ItemRow {
}
