/*
 * Immutable message record; the phone number, read flag and club code default to empty or unread.
 */
package com.norbero.tennis

data class Message(
    val id: String,
    val senderId: String,
    val senderName: String,
    val receiverId: String,
    val subject: String,
    val content: String,
    val timestamp: Long,
    val senderPhone: String = "",
    val isRead: Boolean = false,
    val clubCode: String = ""
)
