/*
 * Holds one court booking as JSON read or written through Gson. Each annotated property is bound
 * to its JSON key by SerializedName.
 */
package com.norbero.tennis.network

import com.google.gson.annotations.SerializedName

/**
 * Type has no annotation, so its JSON key is its own name, and it defaults to booking.
 */
data class BookingNetwork(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("bookedById") val bookedById: String,
    @SerializedName("club_code") val clubCode: String = "",
    @SerializedName("slot_start") val slotStart: String = "",
    @SerializedName("isPaid") val isPaid: Int,
    @SerializedName("courtNr") val courtNr: Int = 0,
    @SerializedName("date") val date: String = "",
    val type: String = "booking"
)
