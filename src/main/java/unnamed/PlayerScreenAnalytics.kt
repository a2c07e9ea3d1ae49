package unnamed

/** The player screen's analytics holder; the view model makes one and keeps it. */
class PlayerScreenAnalytics
