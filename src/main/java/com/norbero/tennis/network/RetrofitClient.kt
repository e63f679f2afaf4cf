package com.norbero.tennis.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash. The system property
     * "tennis.api.url" points the app at another server (the stand-in in stubs/).
     */
    private val BASE_URL = System.getProperty("tennis.api.url") ?: "https://tennis-api.example/"

    /**
     * Built on first access; lazy synchronizes by default, so callers share one instance.
     */
    val instance : TennisApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TennisApiService::class.java)
    }
}
