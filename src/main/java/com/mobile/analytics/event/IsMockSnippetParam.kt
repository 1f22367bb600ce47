/*
 * Limits this long-valued parameter to two singletons, 0L and 1L, each overriding className
 * identically.
 */
package com.mobile.analytics.event

sealed class IsMockSnippetParam(value: Long) : LongParam(value) {

    object N0 : IsMockSnippetParam(0L) {
        override val className: String = "IsMockSnippetParam"
    }

    object N1 : IsMockSnippetParam(1L) {
        override val className: String = "IsMockSnippetParam"
    }
}
