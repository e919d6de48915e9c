/* Stand-in for a Google datatransport type (the library is not served here): send priorities. */
package transportapi;

public enum SendPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
