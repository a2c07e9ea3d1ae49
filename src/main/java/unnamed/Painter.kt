package unnamed

import androidx.compose.runtime.ProvidedValue

/** A composition local's provided value (ProvidedValue) under the name DispatchLambda gives it. */
class Painter(@JvmField val value: ProvidedValue<*>)
