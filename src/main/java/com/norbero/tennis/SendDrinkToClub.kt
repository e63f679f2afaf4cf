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
            uuid = drink.id,
            clubCode = clubCode,
            drinkName = drink.name,
            pricePerUnit = drink.price
        )

        val api = RetrofitClient.instance
        api.sendDrink("drink", drink)

    } catch (e: Exception) {
        // Send failures are printed, not rethrown.
        e.printStackTrace()
    }
}
