package com.norbero.tennis.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    private const val BASE_URL = "https://tennis-api.example/"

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
