package com.norbero.tennis.network

import f.a_2
import h3.b_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor and any value
 * not given stays null. type has no b_2 key and defaults to "trainer". Hours cover Monday–Friday
 * only, kept as strings.
 */
@a_2
data class TrainerNetwork(
    @field:b_2("id") val id: String? = null,
    @field:b_2("user_id") val user_id: String? = null,
    @field:b_2("vorname") val vorname: String? = null,
    @field:b_2("nachname") val nachname: String? = null,
    @field:b_2("agegroup") val agegroup: String? = null,
    @field:b_2("telefonnummer") val telefonnummer: String? = null,
    @field:b_2("monday_start") val mondayStart: String? = null,
    @field:b_2("monday_end") val mondayEnd: String? = null,
    @field:b_2("tuesday_start") val tuesdayStart: String? = null,
    @field:b_2("tuesday_end") val tuesdayEnd: String? = null,
    @field:b_2("wednesday_start") val wednesdayStart: String? = null,
    @field:b_2("wednesday_end") val wednesdayEnd: String? = null,
    @field:b_2("thursday_start") val thursdayStart: String? = null,
    @field:b_2("thursday_end") val thursdayEnd: String? = null,
    @field:b_2("friday_start") val fridayStart: String? = null,
    @field:b_2("friday_end") val fridayEnd: String? = null,
    val type: String = "trainer"
)
