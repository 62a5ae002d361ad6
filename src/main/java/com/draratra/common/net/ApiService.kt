/*
 * A Retrofit interface whose suspend calls post params as form fields to paths under the Retrofit
 * base URL. The caller gets the raw envelope and must check its code itself.
 */
package com.draratra.common.net

import com.draratra.common.bean.BaseBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Calls made from coroutines; each returns the envelope and throws on failure. */
interface ApiService {
    @FormUrlEncoded
    @POST("game/getGameDetail")
    suspend fun getGameDetail(@FieldMap params: Map<String, String>): BaseBean

    @FormUrlEncoded
    @POST("node/getNodeDetail")
    suspend fun getNodeDetail(@FieldMap params: Map<String, String>): BaseBean
}
