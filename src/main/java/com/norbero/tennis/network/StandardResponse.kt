package com.norbero.tennis.network

import f.a_2
import h3.b_2

/**
 * message and exists default to null, so a StandardResponse can be built from status alone.
 */
@a_2
data class StandardResponse(
    @b_2("status") val status: String,
    @b_2("message") val message: String? = null,
    @b_2("exists") val exists: Boolean? = null
)
