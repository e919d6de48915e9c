package app.datastore

// A DataStore update step: takes the current data, returns the new data.
typealias ProgressCallbacks = suspend (Any?) -> Any?
