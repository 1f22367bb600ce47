/*
 * Fragment result callback that reads an ImageAttach from the bundle under resultKey and asks the
 * fragment's view model to send it.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evrilin.domain.entity.ImageAttach

internal class ImageAttachedResultListener(
    private val resultKey: String,
    private val fragment: MessageListFragment2,
) : kotlin.jvm.functions.Function2<String, Bundle, kotlin.Unit> {
  public override operator fun invoke(requestKey: String, bundle: Bundle) {
      val result =
        if (Build.VERSION.SDK_INT >= 33) {
      bundle.getParcelable(resultKey, ImageAttach::class.java)
    } else {
      bundle.getParcelable<Parcelable>(resultKey) as? ImageAttach
    }
      // A missing key or a value of another type gives null, and the result is then dropped
      // without notifying anything.
      if (result != null) {
      fragment.viewModel.onImageSendClick(result)
    }
  }
}
