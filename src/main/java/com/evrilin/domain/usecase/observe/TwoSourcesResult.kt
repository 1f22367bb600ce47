/*
 * Wraps a value, error or loading state tagged with its source, with helpers to unwrap, map or
 * retype it.
 */
package com.evrilin.domain.usecase.observe

sealed class TwoSourcesResult<out T> {

  abstract val source: Source

  data class Data<out T>(val value: T, override val source: Source) : TwoSourcesResult<T>()

  data class Error<out T>(val error: Throwable, override val source: Source) : TwoSourcesResult<T>()

  data class Loading<out T>(override val source: Source) : TwoSourcesResult<T>()

  /**
   * Data returns its value and Error rethrows its throwable; Loading throws NullPointerException.
   */
  fun requireData(): T = when (this) {
    is Data -> value
    is Error -> throw error
    else -> throw NullPointerException("there is no data in $this")
  }

  fun throwIfError() {
    if (this is Error) throw error
  }

  fun errorOrNull(): Throwable? = (this as? Error<*>)?.error

  fun dataOrNull(): T? = (this as? Data<T>)?.value

  /**
   * Only Data runs the function; Error and Loading are rebuilt with the same source.
   */
  inline fun <R> map(function: (T) -> R): TwoSourcesResult<R> {
    return when (this) {
      is Error -> Error(error, source)
      is Loading -> Loading(source)
      is Data -> Data(function(value), source)
    }
  }

  /**
   * Retypes Error and Loading, which hold no value; Data holds a value of the old type, so it
   * throws IllegalStateException.
   */
  internal fun <R> swapType(): TwoSourcesResult<R> = when (this) {
    is Error -> Error(error, source)
    is Loading -> Loading(source)
    is Data -> throw IllegalStateException("cannot swap type for StoreResponse.Data")
  }
}
