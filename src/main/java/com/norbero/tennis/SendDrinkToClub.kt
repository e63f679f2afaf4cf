package com.norbero.tennis

import com.norbero.tennis.network.DrinkNetwork
import com.norbero.tennis.network.RetrofitClient

suspend fun sendDrinkToClub(
    drink: Drink,
    clubCode: String
)
{
    try {

        // This local shadows the parameter; the initializer arguments still read the original
        // Drink.
        val drink = DrinkNetwork(
            id = drink.id,
            clubCode = clubCode,
            name = drink.name,
            price = drink.price
        )

        val api = RetrofitClient.instance
        api.sendDrink("drink", drink)

    } catch (e: Exception) {
        // Printed and passed on, so the caller learns of the failure and a cancellation stays one.
        e.printStackTrace()
        throw e
    }
}
