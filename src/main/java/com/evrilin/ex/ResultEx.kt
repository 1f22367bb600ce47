/*
 * On success yields Result(Unit); otherwise rebuilds a Result from value.
 */
package com.evrilin.ex

import com.evrilin.util.Result

fun <T> Result<T>.mapToUnit(): Result<Unit> {
  return if (isSuccess) Result(Unit) else Result(value)
}
