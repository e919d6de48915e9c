/* Stand-in for Kotlin stdlib names that the copied Kotlin coroutine-context code uses. */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The stdlib coroutine-context types and helpers under the short names the copied CombinedContext uses.
typealias Context = CoroutineContext
typealias Element = CoroutineContext.Element
typealias Key = CoroutineContext.Key<*>

val EmptyContext: CoroutineContext = EmptyCoroutineContext

/** The fold operations of CoroutineContext.plus and CombinedContext.toString. */
object Operators {
    val plus: (Context, Element) -> Context = { acc, element ->
        val removed = acc.minusKey(element.key)
        if (removed === EmptyContext) element else {
            // The interceptor is kept outermost, as the stdlib does, so it is found first.
            val interceptor = removed[ContinuationInterceptor]
            if (interceptor == null) CombinedContext(element, removed) else {
                val left = removed.minusKey(ContinuationInterceptor)
                if (left === EmptyContext) CombinedContext(interceptor, element)
                else CombinedContext(interceptor, CombinedContext(element, left))
            }
        }
    }
    val toStringOp: (String, Element) -> String = { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}

/** Serialized form of CombinedContext: its elements oldest first, joined again on read. */
class CombinedContextSerialized(val elements: Array<Context?>) : Serializable {
    private fun readResolve(): Any = elements.fold(EmptyContext) { acc, e -> acc + e!! }
}
