package unnamed

import androidx.compose.runtime.ProvidedValue

/** A composition local's provided value (ProvidedValue), as DispatchLambda hands it to [LocalProviders]. */
class ProvidedLocalValue(@JvmField val value: ProvidedValue<*>)
