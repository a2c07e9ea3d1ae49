package unnamed;

/** Receives results: write keeps a value with the request it answers, emit a value alone. */
public class ResultSink {
    public static final ResultSink INSTANCE = new ResultSink();

    public volatile Object value;
    public volatile Object request;

    public void write(Object value, Object request) {
        this.value = value;
        this.request = request;
    }

    public void emit(Object value) {
        write(value, null);
    }
}
