package com.norbero.tennis

/**
 * Only id, status and names are required; other fields default to empty, zero or unpaid.
 */
data class Booking(
    val id: String,
    val status: String,
    val firstName: String,
    val lastName: String,
    val bookedById: String, // Die ID des Mitglieds, dem die Buchung zugeschrieben wird
    val clubCode: String = "",
    val slotEnd: String = "",  // Endzeit
    val isPaid: Boolean = false,
    val courtNr: Int = 0,
    val date: String = ""
)
