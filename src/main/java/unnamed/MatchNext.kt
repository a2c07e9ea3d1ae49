package unnamed

/** MatchResult::next, the step of Regex.findAll's sequence. */
class MatchNext private constructor() : (MatchResult) -> MatchResult? {
    override fun invoke(match: MatchResult): MatchResult? = match.next()

    companion object {
        @JvmField
        val DEFAULT = MatchNext()
    }
}
