/*
 * Holds one trainer's details, with defaults for phone number and age group.
 */
package com.norbero.tennis

data class TrainerProfile(
    val userId: String,
    val name: String,
    val photoPath: String?,
    val trainingTimes: String,
    val phoneNumber: String = "",
    val ageGroup: String = "Alle"
)
