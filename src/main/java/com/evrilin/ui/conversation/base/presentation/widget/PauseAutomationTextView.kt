/*
 * Shows a countdown until an automation pause ends, then shows a fixed default text.
 * setPausedUntil cancels any running timer. A zero or already past timestamp shows the default
 * text at once. Otherwise a CountDownTimer rewrites the text each second, and onFinish restores
 * the default. Detaching stops the timer.
 */
package com.evrilin.ui.conversation.base.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import hirondelle.date4j.DateTime
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.domain.toMs
import com.evrilin.ex.defaultTimeZone

@SuppressLint("SetTextI18n")
class PauseAutomationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var countDownTimer: CountDownTimer? = null

    fun setPausedUntil(timestamp: Long) {
        // Cancelling first stops an older timer from writing over the new text.
        countDownTimer?.cancel()
        if (timestamp == 0L) {
            setDefaultText()
        } else {
            val timezone = defaultTimeZone()
            val remainingSeconds = DateTime
                .now(timezone).numSecondsFrom(DateTime.forInstant(timestamp, timezone))
                .coerceAtLeast(0)
            if (remainingSeconds == 0L) {
                setDefaultText()
            } else {
                countDownTimer = setupCountDownTimer(remainingSeconds.toMs()).start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        // Clearing the field lets a later setPausedUntil start from scratch.
        countDownTimer = null
    }

    private fun setDefaultText() {
        text = txt(R.string.conversation_qa_pause_automation)
    }

    private fun setupCountDownTimer(ms: Long): CountDownTimer = object : CountDownTimer(ms, 1000) {
        override fun onFinish() {
            setDefaultText()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Hours, minutes and seconds come from the remaining time itself, so 90000 ms reads
            // 00:01:30.
            val seconds = millisUntilFinished / 1000
            // Hours are not wrapped at 24, so 100000 seconds reads 27:46:40.
            text = str(R.string.conversation_qa_pause_interval, String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
        }
    }
}
