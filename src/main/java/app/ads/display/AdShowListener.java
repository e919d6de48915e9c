package app.ads.display;

/** Hears the outcome of an AdDisplayer show; no caller in the tree reads a member of it. */
public interface AdShowListener {
}
