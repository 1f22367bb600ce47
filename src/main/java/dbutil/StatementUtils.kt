package dbutil

import androidx.sqlite.SQLiteStatement

/** Room's statement column helper under the name the code calls (androidx.room.util.getColumnIndexOrThrow). */
object StatementUtils {
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)
}
