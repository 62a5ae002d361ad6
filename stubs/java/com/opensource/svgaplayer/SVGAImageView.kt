// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView), limited to what the app calls.
// Renderer: the drawable is a still placeholder, so "playing" only lasts loops x ONE_LOOP_MS
// (loops 0 = forever); at the end the image is cleared when clearsAfterStop is set. fillMode is
// kept but changes nothing: a one-frame placeholder has the same first and last frame.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    enum class FillMode { Backward, Forward }

    var loops = 0
    var clearsAfterStop = true
    var fillMode = FillMode.Forward
    private val stop = Runnable { if (clearsAfterStop) setImageDrawable(null) }

    fun startAnimation() {
        removeCallbacks(stop)
        if (loops > 0) postDelayed(stop, loops * ONE_LOOP_MS)
    }

    private companion object {
        const val ONE_LOOP_MS = 1000L
    }
}
