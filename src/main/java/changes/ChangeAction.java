/*
 * Three change kinds, ADD, UPDATE and DELETE, carrying no data.
 */
package changes;

public enum ChangeAction {
    ADD,
    UPDATE,
    DELETE;
}
