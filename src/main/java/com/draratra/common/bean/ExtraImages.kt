/*
 * A class with no properties; its instances carry no data.
 */
package com.draratra.common.bean

class ExtraImages
