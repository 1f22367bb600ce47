/*
 * Wraps an article ID string as a string event parameter.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class ArticleIdParam(override val value: String) : StringParam(value)
