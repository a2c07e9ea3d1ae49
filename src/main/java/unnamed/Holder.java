package unnamed;

/** Base class of the app's value holders. */
public class Holder {
}
