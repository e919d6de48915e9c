/* Stand-in for a Google datatransport internal (the library is not served here), under the name its callers use: LogEventDropped.Reason (the spelling of INVALID_PAYLOD is the library's). */
package X2;

public enum c_2 {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
