package unnamed

/** A small library singleton held by NetworkRequests' companion (role not identified). */
class e06
