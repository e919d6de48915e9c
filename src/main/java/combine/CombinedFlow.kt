package combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** "All loaded" flag of several Boolean flows: emits true only when every flag is true. */
@Suppress("UNCHECKED_CAST")
class CombinedFlow(flows: Array<Flow<*>>, kind: Int) :
    Flow<Boolean> by (combine((flows as Array<Flow<Any?>>).toList()) { flags: Array<Any?> -> flags.all { it == true } })
