// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView), limited to what the app calls.
// Renderer: the drawable is a still placeholder, so starting the animation changes nothing on screen.
// loops, clearsAfterStop and fillMode are kept but change nothing: nothing here observes the end of
// a play, and a one-frame placeholder has the same first and last frame.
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

    fun startAnimation() {
    }
}
