/* Stand-in for an AndroidX DataStore type (DataStore is not served here) that the copied Firebase code calls. */
package app.datastore

// A preferences DataStore handed to the settings cache (DataStore is not on the class path).
interface ProductSettings
