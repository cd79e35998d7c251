package b8

import android.database.Cursor

/**
 * The string in the named column of the current row; a null value reads as "".
 */
fun Cursor.getStringByName(column: String): String =
    getString(getColumnIndexOrThrow(column)) ?: ""
