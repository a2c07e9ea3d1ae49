package unnamed;

/** Stand-in for NewPipe Extractor: ContentNotAvailableException (private, age-restricted, paid, blocked content). */
public class ContentUnavailableException extends ParsingError {
    public ContentUnavailableException(String message) {
        super(message);
    }
}
