/*
 * A lazily built singleton that owns the shared OkHttp client and the Retrofit instance built on
 * it. NetService sends through the same client. The interceptor reads Account values on every
 * request, so a new token applies without rebuilding the client. A null token goes out as an empty
 * header.
 */
package com.draratra.common.net

import com.draratra.common.manager.Account
import com.draratra.common.utils.AppConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BaseService private constructor() {
    /** Every request carries the account headers. */
    val mHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("token", Account.token ?: "")
                .header("x-csrf-token", Account.xCsrf)
                .header("version", Account.appVersion)
                .header("channel", AppConstants.CHANNEL_ID)
                .build()
        )
    }.build()

    /**
     * Retrofit needs a base URL ending in '/'. The value is read once here, so later changes to
     * Api.BASE_URL do not reach the Retrofit calls.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(Api.BASE_URL + "/")
        .client(mHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    companion object {
        private val single by lazy { BaseService() }

        @JvmStatic
        fun getInstance() = single
    }
}
