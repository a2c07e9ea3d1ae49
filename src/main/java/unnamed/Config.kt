package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/** What MediaSourceFlow reads besides the preferences: the store's context and two value flows. */
class Config(
    val storeHandle: Context,
    val valueSource: Flow<ResolvedValue>,
    val textSource: Flow<String>
)
