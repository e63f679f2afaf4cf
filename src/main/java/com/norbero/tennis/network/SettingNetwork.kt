/*
 * Holds one setting as two strings; @Keep and @SerializedName hold the Gson names "key" and
 * "value" fixed even if fields are renamed.
 */
package com.norbero.tennis.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettingNetwork(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
