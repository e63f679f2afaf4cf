/*
 * Pairs a code string with its is_used value, stored as an Int rather than a Boolean.
 */
package com.norbero.tennis.network

data class OneTimeCodeNetwork(
    val code: String,
    val is_used: Int
)
