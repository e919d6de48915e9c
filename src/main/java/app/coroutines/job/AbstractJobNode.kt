/*
 * Defines a node that sits in the state of an AwaitableTask, either as the whole state or inside
 * the list held by a CompletionNotifier state. notifyCompletion removes this node from that state.
 * It reads the job's state and compares it with the expected value before every change, retrying
 * when another thread got there first. If this node is the sole state, the state is reset to
 * EMPTY_STATE; if the state owns a list, the node is unlinked from it. job must be assigned before
 * notifyCompletion, parent or toString run.
 */
package app.coroutines.job

import J6.r_2
import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class AbstractJobNode : LockFreeLinkedListNode(), ErrorHandler, Awaitable, CompletionNotifier {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var job: AwaitableTask

    open val parent: ParentJob
        get() = job

    final override fun isInterruptible(): Boolean = true

    /**
     * A node never reports a list of its own.
     */
    final override fun getNotifier(): ChildHandleList? = null

    final override fun notifyCompletion() {
        job.apply {
            while (true) {
                // The state is re-read on each pass, so a state changed by another thread is
                // classified again.
                when (val state = getState()) {
                    is AbstractJobNode -> {
                        // Another node is the sole state, so this one holds nothing to clear.
                        if (state !== this@AbstractJobNode) {
                            return@apply
                        }

                        // Retries only while the state still holds this node; otherwise the outer
                        // loop classifies the new state.
                        do {
                            if (AwaitableTask.stateUpdater.compareAndSet(this, state, EMPTY_STATE)) {
                                return@apply
                            }
                        } while (AwaitableTask.stateUpdater.get(this) === state)
                    }

                    is CompletionNotifier -> {
                        // A notifier without a list holds no nodes to unlink.
                        if (state.getNotifier() == null) {
                            return@apply
                        }

                        // Unlinks this node from the job's list
                        while (true) {
                            val next = this@AbstractJobNode.h()

                            if (next is r_2) {
                                next.a
                                return@apply
                            }

                            if (next === this@AbstractJobNode) {
                                return@apply
                            }

                            val node = next as LockFreeLinkedListNode
                            // The wrapper stored in node is created only if absent, so retries
                            // reuse the same instance.
                            var removedRef = LockFreeLinkedListNode.t.get(node) as r_2?
                            if (removedRef == null) {
                                removedRef = r_2(node)
                                LockFreeLinkedListNode.t.set(node, removedRef)
                            }

                            do {
                                // Succeeds only if this node's field still holds next; if another
                                // thread changed it, the outer loop reads again.
                                if (LockFreeLinkedListNode.r.compareAndSet(this@AbstractJobNode, next, removedRef)) {
                                    node.f()
                                    return@apply
                                }
                            } while (LockFreeLinkedListNode.r.get(this@AbstractJobNode) === next)
                        }
                    }

                    else -> return@apply
                }
            }
        }
    }

    /**
     * Yields text like "Foo@1a2b[job@3c4d]", and it reads job as well.
     */
    final override fun toString(): String = "${this::class.java.simpleName}@${this.hexAddress()}" +
            "[job@${job.hexAddress()}]"
}
