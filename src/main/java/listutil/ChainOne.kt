/*
 * Declares a final subclass of ChainRoot that adds no members.
 */
package listutil

class ChainOne : ChainRoot()
