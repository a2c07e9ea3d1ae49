/*
 * Value type pairing an int group with an optional Integer dataOffset; equality, hashing and text
 * form all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectLocation
{
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(final int group, final Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObjectLocation)) {
            return false;
        }
        final ObjectLocation objectLocation = (ObjectLocation)o;
        // areEqual compares null-safely, so a null offset equals only another null offset.
        return this.group == objectLocation.group && Intrinsics.areEqual(this.dataOffset, objectLocation.dataOffset);
    }

    @Override
    public final int hashCode() {
        final int hashCode = Integer.hashCode(this.group);
        final Integer dataOffset = this.dataOffset;
        int offsetHash;
        if (dataOffset == null) {
            offsetHash = 0;
        }
        else {
            offsetHash = dataOffset.hashCode();
        }
        // Example: group 3 with offset 5 gives 3 * 31 + 5 = 98, and group 3 with a null offset
        // gives 93. A null offset and an offset of 0 hash the same but are not equal.
        return hashCode * 31 + offsetHash;
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ')';
    }
}
