// Stand-in for kotlinx-coroutines' scope and job under short names: the served types.
package kotlinx.coroutines

typealias d0_2 = CoroutineScope

// Must be the served Job: the scope's context holds the library's own job object.
typealias f1_2 = Job
