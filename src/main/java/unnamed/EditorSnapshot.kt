package unnamed

/** An EditorState's layout at one moment. */
class EditorSnapshot(@JvmField val layout: EditorLayout)
