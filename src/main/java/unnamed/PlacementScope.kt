package unnamed

import androidx.compose.ui.layout.Placeable.PlacementScope as LayoutPlacementScope

/** A layout's placement scope ([scope]) as LayoutStateLambda places its [Placeable]s in it. */
class PlacementScope(@JvmField val scope: LayoutPlacementScope) {
    companion object {
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
            with(scope.scope) { placeable.placeable.place(x, y) }

        /** Placed at (x, y), mirrored in a right-to-left layout. */
        @JvmStatic
        fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
            with(scope.scope) { placeable.placeable.placeRelative(x, y) }
    }
}
