/*
 * Title and description of one error; the reader keys errors by title.
 */
package com.evrilin.data.api

data class ApiErrorSpec(
    val title: String,
    val description: String
)
