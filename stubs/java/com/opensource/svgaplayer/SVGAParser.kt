// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser), limited to what the app calls.
// Renderer: it does not parse SVGA; it only checks that the named asset can be read.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper

class SVGAParser private constructor() {
    private var context: Context? = null

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /** Told about the files of a played animation; the stand-in plays none. */
    interface PlayCallback

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** Answers on the main thread: onComplete when the asset can be read, else onError. */
    fun decodeFromAssets(name: String, callback: ParseCompletion, playCallback: PlayCallback?) {
        // The asset is read on the calling thread, where SVGAParser reads and parses on a
        // background pool.
        val found = try {
            context?.assets?.open(name)?.use { it.readBytes() } != null
        } catch (e: java.io.IOException) {
            false
        }
        Handler(Looper.getMainLooper()).post {
            if (found) callback.onComplete(SVGAVideoEntity()) else callback.onError()
        }
    }

    companion object {
        private val shared = SVGAParser()

        fun shareParser(): SVGAParser = shared
    }
}
