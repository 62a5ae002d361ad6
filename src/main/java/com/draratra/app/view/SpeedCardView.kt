/*
 * A panel of five cards, each made of an SVGA animation view and an image view, all taken from the
 * view binding. startAnim tints every image white and decodes block.svga from assets once for each
 * animation view. Each view starts playing when its own decode completes. endAnim only clears the
 * image tint and leaves the SVGA views as they are.
 */
package com.draratra.app.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.draratra.app.databinding.LayoutViewSpeedCardBinding

class SpeedCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout when it is constructed.
     */
    private val mBinding = LayoutViewSpeedCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun startAnim() {
        val icCard1 = mBinding.svgaCard1
        val icCard2 = mBinding.svgaCard2
        val icCard3 = mBinding.svgaCard3
        val icCard4 = mBinding.svgaCard4
        val icCard5 = mBinding.svgaCard5
        val svgaList = arrayListOf<SVGAImageView>(
            icCard1, icCard2, icCard3, icCard4, icCard5)

        val iv1 = mBinding.ivCard1
        val iv2 = mBinding.ivCard2
        val iv3 = mBinding.ivCard3
        val iv4 = mBinding.ivCard4
        val iv5 = mBinding.ivCard5
        val imgList = arrayListOf<ImageView>(
            iv1,
            iv2,
            iv3,
            iv4,
            iv5
        )
        // ImageView.setColorFilter(int) uses SRC_ATOP, so each image's opaque pixels are painted
        // solid white.
        with(imgList) {
            forEach{ iv ->
                iv.setColorFilter(Color.WHITE)
            }
        }

        svgaList.forEach {card ->
            val parser = SVGAParser.shareParser()
            parser.decodeFromAssets("block.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    card.setImageDrawable(drawable)
                    card.startAnimation()
                }

                // A decode failure is ignored: that view keeps its current drawable and does not
                // animate.
                override fun onError() {

                }

            }, null)
        }
    }

    /**
     * With SRC_ATOP, a transparent filter leaves every pixel unchanged, so the images go back to
     * their original colors. The SVGA animations are not stopped.
     */
    fun endAnim() {
        val iv1 = mBinding.ivCard1
        val iv2 = mBinding.ivCard2
        val iv3 = mBinding.ivCard3
        val iv4 = mBinding.ivCard4
        val iv5 = mBinding.ivCard5
        val imgList = arrayListOf<ImageView>(
            iv1,
            iv2,
            iv3,
            iv4,
            iv5
        )
        with(imgList) {
            forEach{ iv ->
                iv.setColorFilter(Color.TRANSPARENT)
            }
        }
    }
}
