/*
 * Checks that BookingDescendingComparator puts the newest date first and, on an equal date, the
 * higher id first: on 2026-05-01, B-4 comes before B-1.
 */
package com.norbero.tennis

import org.junit.Assert.assertEquals
import org.junit.Test

class BookingDescendingComparatorTest {
    private fun booking(id: String, date: String) = Booking(id, "RESERVED", "Anna", "A", "u-anna", date = date)

    @Test
    fun newestDateFirstAndOnOneDayTheHigherIdFirst() {
        val bookings = listOf(
            booking("B-1", "2026-05-01"), booking("B-2", "2026-06-15"),
            booking("B-3", "2025-12-31"), booking("B-4", "2026-05-01")
        )
        assertEquals(listOf("B-2", "B-4", "B-1", "B-3"), bookings.sortedWith(BookingDescendingComparator()).map { it.id })
    }
}
