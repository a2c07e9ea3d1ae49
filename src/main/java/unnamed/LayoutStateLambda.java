/*
 * One callback class stands in for three different lambdas, chosen by the kind byte and working on
 * its three captured objects plus an int. Kind 0 records each state object read during a
 * derived-state calculation, keeping the lowest level seen for each object. Kind 1 places a text
 * field's content inside a horizontal scroller, shifted by the scroller offset after updating it
 * from the cursor rectangle. Any other kind, including the 2 set by the four-argument constructor,
 * places a row's children at given horizontal positions with a computed vertical position.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.IntRef;

public final class LayoutStateLambda
implements ClickCallback {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for row placement.
     */
    public final byte kind;

    public final Object source;
    public final Object target;

    public final Object auxiliary;

    public final int offset;

    /**
     * Row-placement variant; positions must hold at least one entry per placeable, since the loop
     * indexes it in step with the array.
     */
    public LayoutStateLambda(Placeable[] placeables, RowMeasurement measurement, int offset, int[] positions) {
        this.kind = 2;
        this.source = placeables;
        this.target = measurement;
        this.offset = offset;
        this.auxiliary = positions;

    }

    public LayoutStateLambda(Object source, Object target, Object auxiliary, int offset, byte kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.auxiliary = auxiliary;

        this.offset = offset;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        Object auxiliary = this.auxiliary;
        int offset = this.offset;
        Object target = this.target;
        Object source = this.source;
        Unit result = Unit.INSTANCE;

        TextLayoutResult layoutResult = null;
        switch (kind) {
           case 0:{
                DerivedState derivedState = (DerivedState) source;
                IntRef readLevel = (IntRef) target;
                ObjectIntTable scopeMap = (ObjectIntTable) auxiliary;
                // A calculation that reads itself is reported through CheckFailures.error, and
                // null is returned instead of Unit.
                if (argument == derivedState) {
                    CheckFailures.error("A derived state calculation cannot read itself");
                    result = null;
                } else if (argument instanceof StateObject) {
                    // Example: readLevel.element 5 and offset 2 give 3; if the table already holds
                    // 1 for this object, 1 is kept, and for an object not yet present (negative
                    // index) the comparison is against Integer.MAX_VALUE, so 3 is stored.
                    int minSnapshotId = readLevel.element - offset;
                    int n = scopeMap.findIndex(argument);
                    scopeMap.put(Math.min(minSnapshotId, n >= 0 ? scopeMap.values[n] : Integer.MAX_VALUE), argument);
                }
                return result;
            }
            case 1:{
                HorizontalScrollLayout scrollLayout = (HorizontalScrollLayout) source;
                IntrinsicMeasureScope measureScope = (MeasureScope) target;
                Placeable placeable = (Placeable) auxiliary;
                Rect cursorRect;
                int cursorOffset = scrollLayout.cursorOffset;
                ScrollerPosition scrollerPosition = scrollLayout.scrollerPosition;
                TransformedText transformedText = scrollLayout.transformedText;
                TextLayoutResultProxy layoutProxy = scrollLayout.textLayoutResultProvider.invoke();
                // With no layout available, null is passed on to cursorRectInScroller as the text
                // layout.
                if (layoutProxy != null) {
                    layoutResult = layoutProxy.value;
                }
                cursorRect = TextFieldScrollSupport.cursorRectInScroller((PlacementScope) argument, cursorOffset, transformedText, layoutResult, measureScope.getLayoutDirection() == LayoutDirection.Rtl, placeable.width);
                // The scroller is updated from the cursor rectangle before its offset is read, so
                // the placement below uses the offset computed in this same pass.
                scrollerPosition.update(Orientation.Horizontal, cursorRect, offset, placeable.width);
                float scrollOffset = -scrollerPosition.offset.getFloatValue();
                // The stored offset is negated so the content moves left as the scroll grows; for
                // example an offset of 40.6 places it at x = -41.
                PlacementScope.placeRelative((PlacementScope) argument, placeable, Math.round(scrollOffset), 0);
                return result;

            }
            default:{
                Placeable[] placeables = (Placeable[]) source;
                RowMeasurement measurement = (RowMeasurement) target;
                int[] outPositions = (int[]) auxiliary;
                PlacementScope layoutScope = (PlacementScope) argument;
                int index = 0;
                // index and placeableIndex advance together, so outPositions needs one entry per
                // placeable. The cross position comes from the child's own alignment when its
                // parent data has one, otherwise from the row's vertical alignment, with offset as
                // the cross-axis size.
                for (int placeableIndex = 0; index < placeables.length; placeableIndex++){
                    Placeable placeable = placeables[index];
                    // Fails with NullPointerException on a null entry in the array.
                    placeable.getClass();
                    CrossAlignment noAlignment = null;
                    Object data = placeable.getParentData();
                    RowColumnParentData parentData = data instanceof RowColumnParentData ? (RowColumnParentData)data : null;
                    CrossAlignment crossAlignment;
                    if (parentData != null) {
                        crossAlignment = parentData.crossAxisAlignment;
                    } else {
                        crossAlignment = noAlignment;
                    }
                    int crossPosition;
                    if (crossAlignment != null) {
                        // A child's own alignment is always given LayoutDirection.Ltr here.
                        crossPosition = crossAlignment.alignment.align(placeable.height, offset, LayoutDirection.Ltr);
                    } else {
                        crossPosition = measurement.verticalAlignment.align(placeable.height, offset);
                    }
                    PlacementScope.place(layoutScope, placeable, outPositions[placeableIndex], crossPosition);
                    index++;
                }
            return result;

            }
        }

        
    }
}
