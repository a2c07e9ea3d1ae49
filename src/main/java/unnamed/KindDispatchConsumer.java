/*
 * Adapts one of three actions to a java Consumer, chosen by the kind byte fixed at construction.
 * The target's type has to match the kind: a Scriptable for 0, a LocaleHolder for 1, an ArrayList
 * of Segment for anything else; a mismatch fails at the cast with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Consumer;

import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.Scriptable;

public final class KindDispatchConsumer implements Consumer
{
    public final byte kind;
    public final Object target;

    public KindDispatchConsumer(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object newValue) {
        // kind 0 hands target and newValue to ScriptRuntime.configureEval, kind 1 stores a Locale, and any
        // other kind appends a Segment to an ArrayList target unless an equal one is already
        // there.
        switch (kind) {
            case 0: {
                // The incoming value must be a CompilerEnvirons; it is passed on together with the
                // target scope.
                ScriptRuntime.configureEval((Scriptable)target, (CompilerEnvirons)newValue);
                return;
            }
            case 1: {
                ((LocaleHolder)target).locale = (Locale)newValue;
                return;
            }
            default: {
                // Both the list and the new value are cast before the search, so a wrong type
                // fails here even when the list is empty.
                final ArrayList list = (ArrayList)target;
                final Segment segment = (Segment)newValue;
                final int limit = Limits.limit;
                boolean found = false;
                search: {
                    // A null or empty list skips the search entirely, leaving found false.
                    if (list != null) {
                        if (!list.isEmpty()) {
                            final Iterator<?> iterator = list.iterator();
                            while (true) {
                                final boolean hasNext = iterator.hasNext();
                                // found is reset on every pass, so running off the end of the list
                                // leaves it false.
                                found = false;
                                if (!hasNext) {
                                    break search;
                                }
                                final Segment other = (Segment)iterator.next();
                                // Throws NullPointerException when the incoming segment is null;
                                // this check is reached only when the list has at least one
                                // element.
                                segment.getClass();
                                boolean sameKey = false;
                                // Two segments share a key only when both tokens are non-null with
                                // the same id and level and flags also match; a segment whose
                                // token is null never matches, so it is appended even if an
                                // identical one is already listed.
                                compare: {
                                    if (other != null) {
                                        final Token token = segment.token;
                                        if (token != null) {
                                            final Token otherToken = other.token;
                                            if (otherToken != null && token.id == otherToken.id) {
                                                if (segment.level != other.level) {
                                                    break compare;
                                                }
                                                if (segment.flags != other.flags) {
                                                    break compare;
                                                }
                                                sameKey = true;
                                                break compare;
                                            }
                                        }
                                    }
                                    sameKey = false;
                                }
                                // A shared key is not enough: offset, label, weight and extra must
                                // also match, with label and extra compared null-safely through
                                // Objects.equals. For example, same token id, level and flags but
                                // offsets 3 and 5 means no duplicate, and the search goes on.
                                if (sameKey) {
                                    if (other instanceof Segment) {
                                        if (segment.offset != other.offset) {
                                            continue;
                                        }
                                        if (!Objects.equals(segment.label, other.label)) {
                                            continue;
                                        }
                                        if (segment.weight != other.weight) {
                                            continue;
                                        }
                                        if (Objects.equals(segment.extra, other.extra)) {
                                            // The first full match ends the search; later elements
                                            // are not examined.
                                            found = true;
                                            break search;
                                        }
                                        continue;
                                    }
                                    else {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                // Only add segments that are not already in the list.
                if (!found) {
                    list.add(segment);
                    return;
                }
                return;
            }
        }
    }
}
