package unnamed;

/** Stand-in for NewPipe Extractor's MediaFormat, told apart by id (the itag here). */
public final class Token {
    public final int id;

    public Token(int id) {
        this.id = id;
    }
}
