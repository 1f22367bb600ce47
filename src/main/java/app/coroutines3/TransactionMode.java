/*
 * Three transaction modes named like SQLite's BEGIN DEFERRED, IMMEDIATE and EXCLUSIVE.
 */
package app.coroutines3;

public enum TransactionMode {
   DEFERRED,
   IMMEDIATE,
   EXCLUSIVE
}
