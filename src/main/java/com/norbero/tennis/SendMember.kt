package com.norbero.tennis

import com.norbero.tennis.network.RetrofitClient
import com.norbero.tennis.network.UserNetwork

suspend fun sendMember(
    member: Member
)
{
    try {
        val api = RetrofitClient.instance
        // Member maps field by field onto UserNetwork.
        val user = UserNetwork(
            userId = member.userId,
            firstName = member.firstName,
            lastName = member.lastName,
            role = member.role,
            club = member.club
        )
        api.sendUser("user", user)

    } catch (e: Exception) {
        // Printed and passed on, so the caller learns of the failure and a cancellation stays one.
        e.printStackTrace()
        throw e
    }
}
