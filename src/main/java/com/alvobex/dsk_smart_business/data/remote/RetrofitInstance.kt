/*
 * Builds the shared Retrofit instance through ConnSetter once, on first access to api.
 */
package com.alvobex.dsk_smart_business.data.remote

import com.alvobex.dsk_smart_business.ConnSetter
import retrofit2.Retrofit

object RetrofitInstance {
    val api: Retrofit by lazy {
        ConnSetter.setRetrofit()
    }
}
