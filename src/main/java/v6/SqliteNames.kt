package v6

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/*
 * androidx.sqlite's driver API under the R8 names the decompiled Room query lambdas
 * (app/conversation/DbQueryLambda.kt) call: a_2 is the connection, c_2 the prepared statement,
 * d0 = prepare, x = bindText, f = bindNull, Y = step, L = getText. Each hands on to the library.
 */
typealias a_2 = SQLiteConnection
typealias c_2 = SQLiteStatement

fun SQLiteConnection.d0(sql: String): SQLiteStatement = prepare(sql)

fun SQLiteStatement.x(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.f(index: Int) = bindNull(index)

fun SQLiteStatement.Y(): Boolean = step()

fun SQLiteStatement.L(index: Int): String = getText(index)
