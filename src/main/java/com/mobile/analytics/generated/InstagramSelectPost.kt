/*
 * Events for InstagramSelectPost: an open and two clicks, ViewOnInstagram and Next. All three take
 * the account id and an edit flag. Next.ClickedEvent adds a CgtTypeParam, so it alone reports
 * three parameters. Each class fixes its code via id and fills baseParams through toMap from its
 * constructor arguments.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

internal sealed class InstagramSelectPost : Event() {
  internal sealed class ViewOnInstagram : InstagramSelectPost() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam,
      isEditParam: IsEditParam
    ) : ViewOnInstagram() {
      override val id: EventId = id(this@ClickedEvent, 10675)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, isEditParam)
    }
  }

  internal sealed class Next : InstagramSelectPost() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam,
      isEditParam: IsEditParam,
      cgtTypeParam: CgtTypeParam
    ) : Next() {
      override val id: EventId = id(this@ClickedEvent, 10676)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, isEditParam, cgtTypeParam)
    }
  }

  internal class OpenedEvent(
    accountIdParam: AccountIdParam,
    isEditParam: IsEditParam
  ) : InstagramSelectPost() {
    override val id: EventId = id(this@OpenedEvent, 10674)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, isEditParam)
  }
}
