/*
 * Declares a final subclass of ChainTwo that adds no members.
 */
package listutil

class ChainThree : ChainTwo()
