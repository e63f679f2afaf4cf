/*
 * Carries one user as Gson JSON, with role and club as plain strings, and type is sent too with
 * the default "user".
 */
package com.norbero.tennis.network

import com.google.gson.annotations.SerializedName

data class UserNetwork(
    @SerializedName("userId") val userId: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("role") val role: String,
    @SerializedName("club") val club: String,
    val type: String = "user"
)
