package unnamed;

/** Stand-in for NewPipe Extractor: ParsingException, the base of its extraction failures here. */
public class ParsingError extends Exception {
    public ParsingError(String message) {
        super(message);
    }

    public ParsingError(String message, Throwable cause) {
        super(message, cause);
    }
}
