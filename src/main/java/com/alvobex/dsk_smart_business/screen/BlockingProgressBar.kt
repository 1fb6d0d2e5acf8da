package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A progress spinner with a line of text under it, laid over a screen while a request runs.
 */
class BlockingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val textMain = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(ProgressBar(context))
        addView(textMain)
    }

    fun setMainText(text: String) {
        textMain.text = text
    }
}
