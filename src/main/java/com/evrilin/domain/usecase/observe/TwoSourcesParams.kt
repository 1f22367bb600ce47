/*
 * Parameters for a two-source use case; refresh requests a remote load.
 */
package com.evrilin.domain.usecase.observe

interface TwoSourcesParams {
  val refresh: Boolean
}
