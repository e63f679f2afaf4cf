/*
 * Holds one club's settings as immutable values; any field left out falls back to the default
 * shown, such as six courts, 30-minute slots and opening hours from 8 to 22.
 */
package com.norbero.tennis

data class Club(
    val name: String,
    val code: String,
    val logoPath: String? = null,
    val courtCount: Int = 6,
    val seasonType: String? = null,
    val seasonStart: String? = null,
    val seasonEnd: String? = null,
    val memberKey: String = "1234",  // Code für Mitglieder
    val masterKey: String = "admin", // Code für den Clubchef
    val paymentLink: String = "",
    val bankTransferLink: String = "", // Für Überweisung
    val slotPrice: Double = 5.0,
    val slotDuration: Int = 30,
    val openingHour: Int = 8,
    val closingHour: Int = 22
)
