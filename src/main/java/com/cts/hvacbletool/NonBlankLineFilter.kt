/*
 * Predicate that keeps a string only if it has any non-whitespace character.
 */
package com.cts.hvacbletool

internal object NonBlankLineFilter : (String) -> Boolean {
    override fun invoke(line: String): Boolean = line.isNotBlank()
}
