package com.norbero.tennis.network

import f.a_2
import h3.b_2

/**
 * A Map holds one value per key, so duplicate setting keys cannot be sent.
 */
@a_2
data class SettingsRequest(
    @b_2("settings") val settings: Map<String, String>
)
