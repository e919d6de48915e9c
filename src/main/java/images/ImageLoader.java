package images;

// Image loader the controls editor keeps a field of; nothing is built from it.
public class ImageLoader {
}
