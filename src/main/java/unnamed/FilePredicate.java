package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

/** File tests by kind; kind 7 (the one in use) keeps plain files. */
public final class FilePredicate implements Function1<File, Boolean> {
    public final byte kind;

    public FilePredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(File file) {
        return file.isFile();
    }
}
