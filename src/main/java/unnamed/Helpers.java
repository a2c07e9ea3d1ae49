package unnamed;

import java.util.Random;

import kotlin.ResultKt;

/** Small helpers of the merged coroutine bodies. */
public final class Helpers {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private Helpers() {
    }

    /** Rethrows the failure that a coroutine was resumed with (kotlin Result.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A random string of length characters from letters, digits, '-' and '_'. */
    public static String randomString(int length, Random random) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return builder.toString();
    }
}
