/*
 * Implements a persistent linked list of context elements. Each node holds one element plus a left
 * context, which is either another node or a single element. fold visits the leftmost element
 * first, get walks the left chain, and minusKey rebuilds only the nodes in front of the removed
 * element. size, equals and writeReplace all rely on the deepest left always being a lone element,
 * never EmptyContext.
 */
package app.coroutine

import kotlin.jvm.internal.Ref.IntRef
import java.io.Serializable

class CombinedContext(element: Element, left: Context) : Context, Serializable {
    val left: Context
    val element: Element

    private fun writeReplace(): Any {
        val n: Int = size()
        val elements = arrayOfNulls<Context>(n)
        val index = IntRef()
        // fold calls the operation on the deepest left element first, so the array is filled from
        // the innermost element to the outermost.
        fold(kotlin.Unit, object : Function2<Any?, Any?, Any?> {
            override fun invoke(unit: Any?, element: Any?): Any? {
                elements[index.element++] = element as Element
                return kotlin.Unit
            }
        })
        // The fill count must equal size(); a mismatch means the chain broke the lone-element rule
        // at its end.
        if (index.element != n) throw IllegalStateException("Check failed.".toString())
        return CombinedContextSerialized(elements)
    }

    override fun minusKey(key: Key): Context {
        val e: Element = element
        val result: Element? = e.get(key)
        // When this node's element matches the key, dropping it leaves just left.
        if (result != null) {
            return left
        }
        val newLeft: Context = left.minusKey(key)
        // An unchanged left means the key was absent and this node is reused. For C over B over A,
        // removing B's key gives left as A alone, so the result is CombinedContext(C, A).
        return if (newLeft === left) {
            this
        } else if (newLeft === EmptyContext) {
            e
        } else {
            CombinedContext(e, newLeft)
        }
    }

    override fun <E : Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        // The chain is walked iteratively, so a long chain costs no recursion depth.
        while (true) {
            val e: E? = cur.element.get(key)
            if (e != null) {
                return e
            }
            val next: Context = cur.left
            if (next !is CombinedContext) {
                // The last left is a lone element, and its get either matches or returns null.
                return next.get(key)
            }
            cur = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation.invoke(left.fold(initial, operation), element)
    }

    override fun plus(context: Context): Context {
        return if (context === EmptyContext) this else context.fold(
            this,
            Operators.plus
        ) as Context
    }

    fun size(): Int {
        var cur: CombinedContext = this
        // Counting starts at 2, covering this element and a non-node left. For C over B over A,
        // the count reaches 3 when the left (B, A) is a node, and stops there when A is not.
        var size = 2
        while (true) {
            val next: Context = cur.left
            cur = next as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Equal sizes plus every element of this being found in other by key make the comparison
        // ignore element order.
        if (other.size() != size()) return false
        var cur: CombinedContext = this
        var next: Context
        while (true) {
            val e: Element = cur.element
            if (other.get(e.key) != e) return false
            next = cur.left
            val n: CombinedContext = next as? CombinedContext ?: break
            cur = n
        }
        // The loop stops at the deepest left, which must be an Element for the cast to succeed.
        val leftElement: Element = next as Element
        return other.get(leftElement.key) == leftElement
    }

    override fun hashCode(): Int {
        // The hash is a sum of element hashes, so two contexts that hold the same elements in a
        // different order hash alike, in step with equals.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + (fold(
            "",
            Operators.toStringOp
        ) as String) + "]"
    }

    init {
        this.left = left
        this.element = element
    }
}
