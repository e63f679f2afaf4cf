package com.norbero.tennis

import com.norbero.tennis.network.DeleteRequest
import com.norbero.tennis.network.RetrofitClient

suspend fun deleteClub(clubCode: String) {
    try {
        val api = RetrofitClient.instance
        val request = DeleteRequest(
            "club",
            clubCode
        )

        api.deleteClub("delete", request)
    } catch (e: Exception) {
        // Errors end here, and deleteClub returns normally whether or not the request worked.
        e.printStackTrace()
    }
}
