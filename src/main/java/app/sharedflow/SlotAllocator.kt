/*
 * Hands out reusable subscriber slots from a growable array and takes them back, guarding the
 * array and counters with a lock on the allocator itself. allocateSlot grows the array by doubling
 * when the subscriber count reaches its size, then scans round-robin from nextIndex until a slot's
 * allocateLocked accepts this allocator. freeSlot releases a slot and resumes the continuations it
 * returns once outside the lock. Both methods read subscriptionCount inside the lock and pass it
 * to i_2.d with +1 or -1 outside it. Subclasses supply createSlot and newSlotArray.
 */
package app.sharedflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.f_2
import kotlinx.coroutines.flow.i_2

abstract class SlotAllocator<out S : Slot<*>> {
    protected var slots: Array<@UnsafeVariance S?>? = null // allocated slots
        private set
    private var subscriberCount = 0
    private var nextIndex = 0
    private var subscriptionCount: f_2<Int>? = null


    protected fun allocateSlot(): @UnsafeVariance S  {
        val subscriptions: f_2<Int>?
        val copiedSubs = synchronized(this) {
            var subs = slots ?: newSlotArray(2).also { slots = it }
            // For example, with 2 slots and 2 subscribers the array grows to 4, keeping the
            // existing slots at their indices.
            if (subscriberCount >= subs.size) {
                subs = subs.copyOf(2 * subs.size).also { slots = it }
            }
            var index = nextIndex
            var slot: S
            while (true) {
                slot = subs[index] ?: createSlot().also { subs[index] = it }
                index++
                if (index >= subs.size) index = 0
                if ((slot as Slot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            nextIndex = index
            subscriberCount++
            subscriptions = subscriptionCount
            return@synchronized slot // the new slot set to be returned
        }
        // increment subscription count
        subscriptions?.let { i_2.d(it, 1) }

        return copiedSubs

    }

    /**
     * Releases the slot and resumes the continuations it hands back.
     */
    protected fun freeSlot( slot: @UnsafeVariance S) {
        val subscriptions: f_2<Int>?
        val cSlot: Array<Continuation<Unit>?>  = synchronized(this) {
            subscriberCount--
            subscriptions = subscriptionCount
            // With no subscribers left, the next scan restarts from index 0.
            if (subscriberCount == 0) nextIndex = 0
            (slot as Slot<Any>).freeLocked(this) // pending continuations, resumed outside the lock
        }
        cSlot.forEach { it?.resume(Unit) }

        // decrement subscription count
        subscriptions?.let { i_2.d(it, -1) }
    }


    protected abstract fun createSlot(): S

    protected abstract fun newSlotArray(size: Int): Array<@UnsafeVariance S?>
}
