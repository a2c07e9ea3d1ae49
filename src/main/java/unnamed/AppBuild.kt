package unnamed

/** A release as the update check reads it: its version tag and, for patches, its git revision. */
data class AppBuild(val version: String, val revision: String?)
