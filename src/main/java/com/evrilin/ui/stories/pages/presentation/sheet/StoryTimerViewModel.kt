/*
 * Reports which story page the indicators should show, only once that page is both selected and
 * marked ready. onPageChanged and onPageReady feed two flows combined in init, and the result is
 * pushed to indicators on viewModelScope.
 */
package com.evrilin.ui.stories.pages.presentation.sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class StoryTimerViewModel @Inject constructor() : ViewModel() {

  private val _indicators = MutableLiveData<Int>()
  val indicators: LiveData<Int> = _indicators

  private val pageChangedIntent: MutableSharedFlow<Int> = ConflatedSharedFlow<Int>()

  private val readyPagesIntent = MutableStateFlow<Set<Int>>(LinkedHashSet())

  /**
   * Example: after onPageChanged(2) with ready pages {0, 1}, nothing is emitted; a later
   * onPageReady(2) makes the set {0, 1, 2} and indicators receives 2.
   */
  init {
    // Emit the current page only once it has been reported as ready
    combine(pageChangedIntent, readyPagesIntent) { pos, ready ->
      pos.takeIf { pos in ready }
    }
        .filterNotNull()
        .onEach(_indicators::setValue)
        .launchIn(viewModelScope)
  }

  fun onPageChanged(index: Int) {
    pageChangedIntent.tryEmit(index)
  }

  fun onPageReady(index: Int) {
    // Builds a new set each time; re-adding an index gives an equal set, which the StateFlow does
    // not re-emit.
    val new = readyPagesIntent.value + index

    readyPagesIntent.tryEmit(new)
  }
}
