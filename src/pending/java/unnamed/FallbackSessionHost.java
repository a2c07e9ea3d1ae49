package unnamed;

/**
 * Adds nothing; all behaviour comes from cy4.
 */
public final class FallbackSessionHost extends cy4
{
}
