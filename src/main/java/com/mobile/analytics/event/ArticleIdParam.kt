/*
 * Wraps a String article id as an analytics parameter for StringParam.
 */
package com.mobile.analytics.event

data class ArticleIdParam(override val value: String) : StringParam(value)
