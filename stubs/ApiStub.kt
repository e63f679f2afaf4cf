// STAND-IN, not part of the app: a small working replacement of the club server's api.php, which
// can't be had. It answers only what network/TennisApiService.kt calls, on 127.0.0.1, and keeps
// the records in memory (JSON keys as the network classes name them):
//   GET  api.php?type=booking[&courtNr=&date=&clubCode=] | club | drink[&clubCode=] | user
//   POST api.php?type=booking|club|drink|user  JSON body, inserted or replaced by id/code/id/userId
//   POST api.php?type=delete  {"deleteType": "booking|club|drink|user", "id": "..."}
// In-process: val stub = ApiStub.start(); stub.url; stub.stop().  Alone: java ... ApiStub [port]
package com.norbero.tennis.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class ApiStub private constructor(private val server: HttpServer) {
    private val keys = mapOf("booking" to "id", "club" to "code", "drink" to "id", "user" to "userId")
    private val records = keys.keys.associateWith { LinkedHashMap<String, JsonObject>() }

    /** Every request as "METHOD type", in the order answered. */
    val log: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The base URL for RetrofitClient, e.g. http://127.0.0.1:PORT/ */
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/api.php") { ex -> ex.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** The stored records of one type (booking, club, drink, user). */
    fun records(type: String): List<JsonObject> = synchronized(this) { records.getValue(type).values.map { it.deepCopy() } }

    fun clear() = synchronized(this) { records.values.forEach { it.clear() }; log.clear() }

    private fun answer(ex: HttpExchange) {
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val type = query["type"] ?: ""
        log.add("${ex.requestMethod} $type")
        val (code, body) = synchronized(this) {
            when {
                ex.requestMethod == "GET" && type in records -> 200 to JsonArray().apply {
                    records.getValue(type).values.filter { r ->
                        listOf("courtNr" to "courtNr", "date" to "date", "clubCode" to "club_code")
                            .all { (q, k) -> query[q] == null || r.get(k)?.asString == query[q] }
                    }.forEach { add(it) }
                }
                ex.requestMethod == "POST" && type in records -> save(type, read(ex))
                ex.requestMethod == "POST" && type == "delete" -> delete(read(ex))
                else -> 400 to status("error", "unknown request: ${ex.requestMethod} type=$type")
            }
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun read(ex: HttpExchange): JsonObject? =
        runCatching { JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject }.getOrNull()

    private fun save(type: String, record: JsonObject?): Pair<Int, JsonObject> {
        val id = record?.get(keys.getValue(type))?.takeIf { it.isJsonPrimitive }?.asString
        if (record == null || id.isNullOrBlank()) return 400 to status("error", "missing ${keys.getValue(type)}")
        record.get("isPaid")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
            ?.let { record.addProperty("isPaid", if (it.asBoolean) 1 else 0) }
        val replaced = records.getValue(type).put(id, record) != null
        return 200 to status("success", if (replaced) "updated" else "inserted")
    }

    private fun delete(request: JsonObject?): Pair<Int, JsonObject> {
        val store = records[request?.get("deleteType")?.asString]
        val id = request?.get("id")?.asString
        if (store == null || id == null) return 400 to status("error", "deleteType and id required")
        return if (store.remove(id) != null) 200 to status("success", "deleted")
        else 404 to status("error", "not found")
    }

    private fun status(status: String, message: String) =
        JsonObject().apply { addProperty("status", status); addProperty("message", message) }

    companion object {
        /** Starts on 127.0.0.1; port 0 takes a free one. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0) = ApiStub(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0))

        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start(args.firstOrNull()?.toInt() ?: 0)
            println("api.php stand-in at ${stub.url}api.php  (app: -Dtennis.api.url=${stub.url})")
        }
    }
}
