package unnamed

/** A request to download and install [build] (sent through AppUpdateChecker.channel). */
data class UpdateRequest(val build: AppBuild)
