/*
 * Builds the two navigation actions this screen can trigger, each made of a destination action id
 * and a Bundle of arguments. Callers get them only through the companion factories, which return
 * the private data classes typed as NavDirections. The outer class itself cannot be instantiated.
 * The arguments Bundle is rebuilt on every read, from the fields held by the instance.
 */
package com.evrilin.ui.stories.pages.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import java.io.Serializable

class StoriesFragmentDirections private constructor() {
  private data class NavigateToTemplates(
    val params: TemplatesListFragmentParams
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_templates

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // params is stored as Parcelable when its class implements that interface, otherwise as
        // Serializable. If it implements neither, UnsupportedOperationException is thrown when
        // arguments is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(TemplatesListFragmentParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TemplatesListFragmentParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(TemplatesListFragmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateToChart(
    val pageId: Page.Id,
    val chartType: String
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_chart

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // pageId follows the same Parcelable-then-Serializable rule under the key "pageId".
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // chartType is a plain String, so it is stored directly under "chartType" with no type
        // check.
        result.putString("chartType", this.chartType)
        return result
      }
  }

  companion object {
    fun navigateToTemplates(params: TemplatesListFragmentParams): NavDirections =
        NavigateToTemplates(params)

    fun navigateToChart(pageId: Page.Id, chartType: String): NavDirections =
        NavigateToChart(pageId, chartType)
  }
}
