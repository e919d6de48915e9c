package com.google.android.datatransport.cct.internal;

/**
 * Stand-in for Google datatransport's CCT BatchedLogRequest (the library is not served): the body
 * of a backend request, of which the app's copy of HttpRequest only keeps a reference.
 */
public abstract class BatchedLogRequest {
}
