/*
 * Holds a reply with a status string, plus a code and message that may each be null.
 */
package com.norbero.tennis.network

data class GetCodeResponse(
    val status: String,
    val code: String?,
    val message: String?
)
