package unnamed;

/** Stand-in for NewPipe Extractor: a player error it does not recognise, or a bot check. */
public class ContentError extends ContentUnavailableException {
    public ContentError(String message) {
        super(message);
    }
}
