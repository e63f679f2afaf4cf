/*
 * Request body that sends every setting as one string-to-string map under the "settings" key.
 */
package com.norbero.tennis.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettingsRequest(
    @SerializedName("settings") val settings: Map<String, String>
)
