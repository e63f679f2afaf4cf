package com.norbero.tennis

// Repräsentiert ein Clubmitglied
data class Member(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val role: String,
    val club: String
)
