package unnamed;

/** Stand-in for NewPipe Extractor: ExtractionException, a response it cannot use. */
public class ExtractionError extends ParsingError {
    public ExtractionError(String message) {
        super(message);
    }
}
