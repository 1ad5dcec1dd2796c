package app.option;

/** A key that writes itself into a disk cache digest (Glide's Key). */
public interface CacheKey extends com.bumptech.glide.load.Key {}
