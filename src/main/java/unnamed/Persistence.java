package unnamed;

/** Something that writes its state to storage when asked. */
public abstract class Persistence {
    protected abstract void save();

    public static void save(Persistence persistence) {
        persistence.save();
    }
}
