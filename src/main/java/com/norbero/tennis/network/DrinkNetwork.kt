/*
 * Gson maps one drink to JSON: the key "preis" fills price, and type defaults to "drink".
 */
package com.norbero.tennis.network

import com.google.gson.annotations.SerializedName

data class DrinkNetwork(
    @SerializedName("id") val id: String,
    @SerializedName("club_code") val clubCode: String,
    @SerializedName("name") val name: String,
    @SerializedName("preis") val price: Double,
    val type: String = "drink"
)
