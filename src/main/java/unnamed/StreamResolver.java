package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Resolves a stream. resolve is a suspend function compiled by hand: it returns the result or
 * COROUTINE_SUSPENDED, and a StreamContinuation whose label has the sign bit set carries it on
 * from where it suspended.
 */
public interface StreamResolver {
    Object resolve(Object request, Continuation continuation);
}
