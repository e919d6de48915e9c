/* Stand-in for an AndroidX DataStore type (DataStore is not served here) that the copied DataStore code calls. */
package app.datastore

// A DataStore update step: takes the current data, returns the new data.
typealias ProgressCallbacks = suspend (Any?) -> Any?
