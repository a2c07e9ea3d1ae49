package unnamed

/** The hits a hit test collects (compose-ui's internal HitTestResult). */
interface HitTestResult
