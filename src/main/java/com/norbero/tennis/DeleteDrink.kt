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
        // Printed and passed on, so the caller learns of the failure and a cancellation stays one.
        e.printStackTrace()
        throw e
    }
}
