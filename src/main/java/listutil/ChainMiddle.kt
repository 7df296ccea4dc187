package listutil

/**
 * Middle link of the chain, extended by ChainTwo; it has no members.
 */
open class ChainMiddle : ChainRoot()
