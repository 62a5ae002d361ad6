// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): a "decoded" animation, here
// just the name of the asset it came from.
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor(val name: String)
