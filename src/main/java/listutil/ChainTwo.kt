/*
 * Declares an open subclass of ChainMiddle with no members, which ChainThree extends.
 */
package listutil

open class ChainTwo : ChainMiddle()
