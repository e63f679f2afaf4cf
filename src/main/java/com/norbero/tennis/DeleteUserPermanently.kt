package com.norbero.tennis

import com.norbero.tennis.network.DeleteRequest
import com.norbero.tennis.network.RetrofitClient

suspend fun deleteUserPermanently(userId: String) {
    try {
        val api = RetrofitClient.instance
        val request = DeleteRequest("user", userId)
        api.deleteUser("delete", request)
    } catch (e: Exception) {
        // No exception escapes, so a failed permanent delete still returns normally.
        e.printStackTrace()
    }
}
