/*
 * Generic reply: a status string plus an optional message and exists flag, both nullable and
 * defaulting to null when the object is built in Kotlin code.
 */
package com.norbero.tennis.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StandardResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String? = null,
    @SerializedName("exists") val exists: Boolean? = null
)
