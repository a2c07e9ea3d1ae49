package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.PrefetchScheduler

/** A lazy layout's prefetch scheduler under its R8 name. */
@OptIn(ExperimentalFoundationApi::class)
interface y04 : PrefetchScheduler
