/*
 * Turns an encrypted payload from the backend back into its plain text in one call.
 */
package com.draratra.common.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Node and game data arrive as Base64 text of AES/ECB/PKCS5Padding ciphertext under a key shared
 * with the backend.
 */
object DecodeUtils {
    private const val KEY = "Nq4vT8zR2mK6wY1p"

    /** Throws on null or malformed input. */
    fun decrypt(data: String?): String {
        // A fresh Cipher is created on every call, so no cipher state is shared between callers.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"))
        // doFinal strips the PKCS5 padding, and the remaining bytes are read as UTF-8.
        return String(cipher.doFinal(Base64.decode(data!!, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
