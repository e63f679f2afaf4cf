package com.norbero.tennis.network

import f.a_2
import h3.b_2

/**
 * value is always a String, so callers convert other setting types themselves.
 */
@a_2
data class SettingNetwork(
    @b_2("key") val key: String,
    @b_2("value") val value: String
)
