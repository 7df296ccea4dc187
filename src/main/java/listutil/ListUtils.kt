/*
 * Extension function returning the index of a list's last element, or -1 for an empty list.
 */
package listutil

fun <T> List<T>.lastIndex(): Int {
    return size - 1
}
