/*
 * Holds a club's settings as JSON read or written through Gson. These cover name, code, season,
 * keys, payment links, slot price and length, and opening and closing hours. Most settings carry
 * defaults, and many accept both camelCase and snake_case keys.
 */
package com.norbero.tennis.network

import com.google.gson.annotations.SerializedName

/**
 * Gson accepts the alternate names only when reading; when writing, it uses the camelCase value. A
 * club read from court_count is therefore written back as courtCount. Type has no annotation and
 * defaults to club.
 */
data class ClubNetwork(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("logoPath") val logoPath: String? = null,
    @SerializedName(value = "courtCount", alternate = ["court_count"]) val courtCount: Int = 6,
    @SerializedName("seasonType") val seasonType: String? = null,
    @SerializedName("seasonStart") val seasonStart: String? = null,
    @SerializedName("seasonEnd") val seasonEnd: String? = null,
    @SerializedName(value = "memberKey", alternate = ["member_key"]) val memberKey: String = "",
    @SerializedName(value = "masterKey", alternate = ["master_key"]) val masterKey: String = "",
    @SerializedName(value = "paymentLink", alternate = ["payment_link"]) val paymentLink: String = "",
    @SerializedName(value = "bankTransferLink", alternate = ["bank_transfer_link"]) val bankTransferLink: String = "",
    @SerializedName(value = "slotPrice", alternate = ["slot_price"]) val slotPrice: Double = 5.0,
    @SerializedName(value = "slotDuration", alternate = ["slot_duration"]) val slotDuration: Int = 30,
    @SerializedName(value = "openingHour", alternate = ["opening_hour"]) val openingHour: Int = 8,
    @SerializedName(value = "closingHour", alternate = ["closing_hour"]) val closingHour: Int = 22,
    val type: String = "club"
)
