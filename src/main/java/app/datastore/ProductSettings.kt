package app.datastore

// A preferences DataStore handed to the settings cache (DataStore is not on the class path).
interface ProductSettings
