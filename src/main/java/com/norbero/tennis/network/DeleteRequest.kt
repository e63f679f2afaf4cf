/*
 * Carries a delete request's type and id, with optional court, date and club defaulting to null.
 */
package com.norbero.tennis.network

data class DeleteRequest(
    val deleteType: String,
    val id: String,
    val courtNr: Int? = null,
    val date: String? = null,
    val clubCode: String? = null
)
