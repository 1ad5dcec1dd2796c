package upload;

/** Uploads stored events to their backend. */
public interface Uploader {}
