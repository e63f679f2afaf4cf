/*
 * Orders bookings descending by date plus id, comparing b's key against a's.
 */
package com.norbero.tennis

import java.util.Comparator

class BookingDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as Booking).date+b.id, (a as Booking).date+a.id)
    }
}
