/*
 * Compile-time constants, inlined where they are used.
 */
package com.welveno.base.constants

object Constants {
    /** This app's project id on the content server. */
    const val projectId = "3"
}
