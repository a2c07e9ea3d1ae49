package unnamed

/** A state no DataStore cache accepts: DataStoreInMemoryCache.tryUpdate reports it as a bug in DataStore. */
class DataStoreUnknownState(version: Int) : DataStoreState(version)
