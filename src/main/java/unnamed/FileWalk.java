package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;

/** The files under start, the directory itself included, in the given order (kotlin.io walk). */
public final class FileWalk implements Sequence<File> {
    public final File start;
    public final FileWalkDirection direction;
    public final byte kind;

    public FileWalk(File start, FileWalkDirection direction, byte kind) {
        this.start = start;
        this.direction = direction;
        this.kind = kind;
    }

    @Override
    public Iterator<File> iterator() {
        return FilesKt.walk(this.start, this.direction).iterator();
    }
}
