package unnamed;

import androidx.core.content.FileProvider;

/**
 * Adds nothing; all behaviour comes from FileProvider.
 */
public final class FallbackSessionHost extends FileProvider
{
}
