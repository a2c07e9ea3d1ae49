package unnamed

/** The first match of [regex] in [input] (the seed of Regex.findAll's sequence); [kind] is the merged lambda's variant. */
class ParserStep(@JvmField val regex: Regex, @JvmField val input: String, @JvmField val kind: Byte) : () -> MatchResult? {
    override fun invoke(): MatchResult? = regex.find(input, 0)
}
