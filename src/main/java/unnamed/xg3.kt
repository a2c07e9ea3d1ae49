package unnamed

/** A state no DataStore cache accepts: ar0.c reports it as a bug in DataStore. */
class xg3(version: Int) : fz4(version)
