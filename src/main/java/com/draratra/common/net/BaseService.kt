package com.draratra.common.net

import com.draratra.common.bean.BaseBean
import com.draratra.common.manager.Account
import com.draratra.common.utils.AppConstants
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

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

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(Api.BASE_URL + "/")
        .client(mHttpClient)
        .addConverterFactory(EnvelopeCheck)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** Turns an envelope whose code is not 200 into an ApiException. */
    private object EnvelopeCheck : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            return Converter<ResponseBody, Any> { body ->
                next.convert(body).also { if (it is BaseBean && it.code != 200) throw ApiException(it.code, it.msg) }
            }
        }
    }

    companion object {
        private val single by lazy { BaseService() }

        @JvmStatic
        fun getInstance() = single
    }
}
