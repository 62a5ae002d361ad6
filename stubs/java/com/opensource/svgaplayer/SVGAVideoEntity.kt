// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): a "decoded" animation, here
// holding nothing, since the stand-in draws a placeholder instead of its frames.
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor()
