/*
 * Declares suspend Retrofit calls that all go to the single endpoint api.php, where the type query
 * parameter picks what the server acts on. GET calls return lists of network models. POST calls
 * send one model or a DeleteRequest as a Gson JSON body and get back a loosely typed map. Each
 * call returns the Response wrapper, so callers must check success and body themselves.
 */
package com.norbero.tennis.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit leaves a null optional query argument, such as courtNr or date in getBookings, out of
 * the URL entirely.
 */
interface TennisApiService {
    // GET-Request mit Query-Params
    @GET("api.php")
    suspend fun getBookings(
        @Query("type") type: String,
        @Query("courtNr") courtNr: Int? = null,
        @Query("date") date: String? = null,
        @Query("clubCode") clubCode: String? = null
        ): Response<List<BookingNetwork>>

    @GET("api.php")
    suspend fun getClubs(
        @Query("type") type: String
    ): Response<List<ClubNetwork>>

    @GET("api.php")
    suspend fun getDrinks(
        @Query("type") type: String,
        @Query("clubCode") clubCode: String? = null
    ): Response<List<DrinkNetwork>>

    @GET("api.php")
    suspend fun getUsers(
        @Query("type") type: String
    ): Response<List<UserNetwork>>

    // POST-Request an zentrale API
    @POST("api.php") // 🔹 fester Endpunkt
    suspend fun sendBooking(
        @Query("type") type: String,
        @Body booking: BookingNetwork
    ): Response<Map<String, Any>>

    @POST("api.php")
    suspend fun sendClub(
        @Query("type") type: String,
        @Body club: ClubNetwork
    ): Response<Map<String, Any>>

    @POST("api.php")
    suspend fun sendDrink(
        @Query("type") type: String,
        @Body drink: DrinkNetwork
    ): Response<Map<String, Any>>

    @POST("api.php")
    suspend fun sendUser(
        @Query("type") type: String,
        @Body user: UserNetwork
    ): Response<Map<String, Any>>

    /**
     * Deletion uses POST with a DeleteRequest body rather than HTTP DELETE, and the type value
     * says which kind of record it targets.
     */
    @POST("api.php")
    suspend fun deleteBooking(
        @Query("type") type: String,
        @Body deleteRequest: DeleteRequest
    ): Response<Map<String, Any>>

    @POST("api.php")
    suspend fun deleteClub(
        @Query("type") type: String,
        @Body deleteRequest: DeleteRequest
    ): Response<Map<String, Any>>

    @POST("api.php")
    suspend fun deleteDrink(
        @Query("type") type: String,
        @Body deleteRequest: DeleteRequest
    ): Response<Map<String, Any>>

    @POST("api.php")
    suspend fun deleteUser(
        @Query("type") type: String,
        @Body deleteRequest: DeleteRequest
    ): Response<Map<String, Any>>

}
