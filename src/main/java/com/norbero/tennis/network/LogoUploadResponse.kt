/*
 * Same shape as the image upload reply, except the nullable link is named logo_url.
 */
package com.norbero.tennis.network

data class LogoUploadResponse(
    val status: String,
    val message: String,
    val logo_url: String?
)
