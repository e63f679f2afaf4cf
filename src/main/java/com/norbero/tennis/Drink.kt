package com.norbero.tennis

// Repräsentiert ein Getränk im Verein
data class Drink(
    val id: String,
    val name: String,
    val price: Double
)
