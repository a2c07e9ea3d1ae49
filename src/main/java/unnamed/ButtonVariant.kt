package unnamed

/** The look of a [chip]: filled, tonal or outlined. */
enum class ButtonVariant { Filled, Tonal, Outlined }
