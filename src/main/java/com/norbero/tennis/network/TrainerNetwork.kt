package com.norbero.tennis.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor and any value
 * not given stays null. type has no SerializedName key and defaults to "trainer". Hours cover Monday–Friday
 * only, kept as strings.
 */
@Keep
data class TrainerNetwork(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("user_id") val user_id: String? = null,
    @field:SerializedName("vorname") val vorname: String? = null,
    @field:SerializedName("nachname") val nachname: String? = null,
    @field:SerializedName("agegroup") val agegroup: String? = null,
    @field:SerializedName("telefonnummer") val telefonnummer: String? = null,
    @field:SerializedName("monday_start") val mondayStart: String? = null,
    @field:SerializedName("monday_end") val mondayEnd: String? = null,
    @field:SerializedName("tuesday_start") val tuesdayStart: String? = null,
    @field:SerializedName("tuesday_end") val tuesdayEnd: String? = null,
    @field:SerializedName("wednesday_start") val wednesdayStart: String? = null,
    @field:SerializedName("wednesday_end") val wednesdayEnd: String? = null,
    @field:SerializedName("thursday_start") val thursdayStart: String? = null,
    @field:SerializedName("thursday_end") val thursdayEnd: String? = null,
    @field:SerializedName("friday_start") val fridayStart: String? = null,
    @field:SerializedName("friday_end") val fridayEnd: String? = null,
    val type: String = "trainer"
)
