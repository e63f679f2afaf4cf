package com.norbero.tennis

import com.norbero.tennis.network.DeleteRequest
import com.norbero.tennis.network.RetrofitClient

suspend fun deleteBooking(bookingUuid: String) {
    try {
        val api = RetrofitClient.instance
        val request = DeleteRequest("booking", bookingUuid)
        api.deleteBooking("delete", request)
    } catch (e: Exception) {
        // Failures are only printed, so callers never learn whether the deletion succeeded.
        e.printStackTrace()
    }
}
