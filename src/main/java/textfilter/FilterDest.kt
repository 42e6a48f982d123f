package textfilter

/**
 * Where a [HospitalQueryState] filter reports to: a bit set it reads and rewrites (TaggedLogger keeps
 * the low two bits and sets bit 4 on a prefix match). No evidence beyond app.logging.TaggedLogger.
 */
class FilterDest(var flags: Int = 0)
