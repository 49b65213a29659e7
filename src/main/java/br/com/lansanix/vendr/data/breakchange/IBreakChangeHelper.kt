/*
 * Contract with one boolean check, shouldShowBreakChange, for implementers to answer.
 */
package br.com.lansanix.vendr.data.breakchange

interface IBreakChangeHelper {
    fun shouldShowBreakChange(): Boolean
}
