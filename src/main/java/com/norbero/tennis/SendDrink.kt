package com.norbero.tennis

import com.norbero.tennis.network.DrinkNetwork
import com.norbero.tennis.network.RetrofitClient

suspend fun sendDrink(
    drink: Drink,
    clubCode: String
)
{
    try {
        val api = RetrofitClient.instance
        // This local shadows the parameter; the constructor arguments still read the incoming
        // Drink.
        val drink = DrinkNetwork(
            id = drink.id,
            clubCode = clubCode,
            name = drink.name,
            price = drink.price,
        )
        api.sendDrink("drink", drink)

    } catch (e: Exception) {
        // Printed and passed on, so the caller learns of the failure and a cancellation stays one.
        e.printStackTrace()
        throw e
    }
}
