/*
 * Converts a Booking into BookingNetwork, filling in the club code, court number and date given
 * separately, and sends it through the shared Retrofit client with "booking" as the first
 * argument; any failure is printed and rethrown.
 */
package com.norbero.tennis

import com.norbero.tennis.network.BookingNetwork
import com.norbero.tennis.network.RetrofitClient

suspend fun sendBooking(
    booking: Booking,
    clubCode: String,
    courtNr: Int,
    date: String
)
{
    try {
        // isPaid becomes 1 or 0 here, e.g. true is sent as 1.
        val booking = BookingNetwork(
            id = booking.id,
            status = booking.status,
            firstName = booking.firstName,
            lastName = booking.lastName,
            bookedById = booking.bookedById,
            clubCode = clubCode,
            slotStart = booking.slotEnd,
            isPaid = if (booking.isPaid) 1 else 0,
            courtNr = courtNr,
            date = date,

        )

        val api = RetrofitClient.instance
        api.sendBooking("booking", booking)

    } catch (e: Exception) {
        // Printed and passed on, so the caller learns of the failure and a cancellation stays one.
        e.printStackTrace()
        throw e
    }
}
