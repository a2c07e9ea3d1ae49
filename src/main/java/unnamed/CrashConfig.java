package unnamed;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/** The crash screen's configuration (CustomActivityOnCrash's CaocConfig from the error intent). */
public final class CrashConfig {
    public final CaocConfig config;

    public CrashConfig(CaocConfig config) {
        this.config = config;
    }
}
