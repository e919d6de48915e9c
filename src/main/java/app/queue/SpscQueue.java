/*
 * Unbounded single-producer single-consumer queue built from linked fixed-size
 * AtomicReferenceArray chunks. offer is the producer side and touches only producer fields, while
 * poll is the consumer side and touches only consumer fields. The two sides meet only through
 * array slots, where null marks a free slot, which is why null elements are rejected. When the
 * producer runs into an occupied slot, it starts a new chunk, links it from the old chunk's extra
 * last slot and leaves jumpMarker, so the consumer follows.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscQueue implements Queue {

    /**
     * Upper bound on how far offer probes ahead, read from a system property with a default of
     * 4096.
     */
    public static final int maxLookaheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
	// Placed in a slot to tell the consumer to move on to the next buffer
	public static final Object jumpMarker = new Object();

    public final AtomicLong producerIndex;
    public AtomicReferenceArray producerBuffer;
    public final int producerMask;
    public final int lookAheadStep;
    public AtomicReferenceArray consumerBuffer;
    public final int consumerMask;
    public final AtomicLong consumerIndex;
	/**
	 * While producerIndex is below this value, the producer may write without checking slots.
	 */
	public long producerLimit;
	
	public SpscQueue(int capacity) {
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Rounds capacity up to a power of two, at least 8: capacity 10 gives max(8,10)-1 = 9,
        // then 32-28 = 4, so length 16 and mask 15.
        int length = 1 << (32 - Integer.numberOfLeadingZeros(Math.max(8, capacity) - 1));
        // One slot beyond the power of two holds the link to the next chunk; masked offsets reach
        // at most mask, so elements never land there.
        this.producerBuffer = new AtomicReferenceArray(length + 1);
        this.producerMask = length - 1;
        // For length 16 this is 4, so offer checks four slots ahead.
        this.lookAheadStep = Math.min(length / 4, maxLookaheadStep);
        this.consumerBuffer = producerBuffer;
        this.consumerMask = producerMask;
        // The first limit is length-2, which is 14 for length 16.
        this.producerLimit = length - 2;
        producerIndex.lazySet(0L);
    }

    @Override
    public final boolean offer(Object e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicReferenceArray atomicReferenceArray = this.producerBuffer;
        AtomicLong atomicLong = this.producerIndex;
        long index = atomicLong.get();
        int mask = this.producerMask;
        int offset = ((int)index) & mask;
        if (index < this.producerLimit) {
            atomicReferenceArray.lazySet(offset, e);
            atomicLong.lazySet(index + 1);
            return true;
        }
        // The consumer empties slots in order, so if the slot lookAheadStep ahead is free, every
        // slot before it is free too, and the limit can be raised to just below it.
        long lookAheadIndex = ((long)this.lookAheadStep) + index;
        if (atomicReferenceArray.get(((int)lookAheadIndex) & mask) == null) {
            this.producerLimit = lookAheadIndex - 1;
            atomicReferenceArray.lazySet(offset, e);
            atomicLong.lazySet(index + 1);
            return true;
        }
        long nextIndex = index + 1;
        if (atomicReferenceArray.get(((int)nextIndex) & mask) == null) {
            atomicReferenceArray.lazySet(offset, e);
            atomicLong.lazySet(nextIndex);
            return true;
        }
        // Even the next slot is still taken, so the chunk is full; a new chunk of the same length
        // is started, and the element goes to the same offset there.
        int length = atomicReferenceArray.length();
        AtomicReferenceArray nextBuffer = new AtomicReferenceArray(length);
        this.producerBuffer = nextBuffer;
        // Gives the new chunk almost a full lap of writes: for example, index 20 with mask 15 sets
        // the limit to 34.
        this.producerLimit = (index + ((long)mask)) - 1;
        // The order matters: the element goes into the new chunk, then the link, then the marker,
        // so a consumer that sees the marker finds both the link and the element.
        nextBuffer.lazySet(offset, e);
        atomicReferenceArray.lazySet(length - 1, nextBuffer);
        atomicReferenceArray.lazySet(offset, jumpMarker);
        atomicLong.lazySet(nextIndex);
        return true;
    }

    @Override
    public final void clear() {
        do {
            // Keeps polling until a poll finds nothing and the indices match, so items offered
            // while the loop runs are removed too.
            if (this.poll() != null) continue;
            if (!isEmpty()) continue;
            return;
        } while (true);
    }

    @Override
    public final Object poll() {
        AtomicReferenceArray atomicReferenceArray = this.consumerBuffer;
        AtomicLong atomicLong = this.consumerIndex;
        long index = atomicLong.get();
        int mask = this.consumerMask;
        int offset = ((int)index) & mask;
        Object object = atomicReferenceArray.get(offset);
        boolean isJump = object == jumpMarker;
        if (object == null || isJump) {
            if (isJump) {
                // The last slot links to the next buffer
                int linkSlot = mask + 1;
                // Clearing the link lets the old chunk be dropped; the producer stored the element
                // at this same offset in the new chunk.
                AtomicReferenceArray nextBuffer = (AtomicReferenceArray) atomicReferenceArray.get(linkSlot);
                atomicReferenceArray.lazySet(linkSlot, null);
                this.consumerBuffer = nextBuffer;
                Object next = nextBuffer.get(offset);
                if (next != null) {
                    nextBuffer.lazySet(offset, null);
                    atomicLong.lazySet(index + 1);
                }
                return next;
            }
            return null;
        }
        atomicReferenceArray.lazySet(offset, null);
        atomicLong.lazySet(index + 1);
        return object;
    }

    @Override
    public final boolean isEmpty() {
        // Compares the two indices; each side advances its own index only after handling the slot.
        return producerIndex.get() == consumerIndex.get();
    }
}
