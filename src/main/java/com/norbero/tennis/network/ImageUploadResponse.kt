/*
 * Holds an upload reply: status and message are non-null types, while url may be null.
 */
package com.norbero.tennis.network

data class ImageUploadResponse(
    val status: String,
    val message: String,
    val url: String?
)
