package unnamed;

public final class UnsupportedFormatException extends Exception {
    /**
     * The message is msg, one space, then fmt's string form; a null fmt appends "null".
     */
    public UnsupportedFormatException(String msg, Format fmt) {
        super(new StringBuilder(msg).append(" ").append(fmt).toString());
    }

    public UnsupportedFormatException(Format fmt) {
        this("Unhandled input format:", fmt);
    }
}
