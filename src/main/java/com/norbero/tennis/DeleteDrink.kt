package com.norbero.tennis

import com.norbero.tennis.network.DeleteRequest
import com.norbero.tennis.network.RetrofitClient

suspend fun deleteDrink(drinkId: String) {
    try {
        val api = RetrofitClient.instance

        val request = DeleteRequest(
            "drink",
            drinkId
        )

        api.deleteDrink("delete", request)

    } catch (e: Exception) {
        // Exceptions are printed, not rethrown, so a failed delete returns like a successful one.
        e.printStackTrace()
    }
}
