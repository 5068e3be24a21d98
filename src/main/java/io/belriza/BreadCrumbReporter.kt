/*
 * LogPublisher hands one breadcrumb per info or error message here, when set.
 */
package io.belriza

internal interface BreadCrumbReporter {
    fun addBreadCrumb(breadCrumb: BreadCrumb)
}
