package unnamed

/** A library interface merged into NetworkRequests whose members it does not override (role not identified). */
interface rn
