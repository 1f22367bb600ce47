/*
 * Long-valued parameter with one permitted value, the singleton N0 holding 0L.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

internal sealed class IsMockSnippetParam(
  `value`: Long
) : LongParam(`value`) {
  override val className: String = "IsMockSnippetParam"

  internal object N0 : IsMockSnippetParam(0L)
}
