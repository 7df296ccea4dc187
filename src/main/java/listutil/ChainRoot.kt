package listutil

/**
 * Root of the chain that ChainOne and ChainMiddle extend; it has no members.
 */
open class ChainRoot
