package compress

/** Hears an image compression (Luban's listener): its start, the file made from a source, or the error. */
typealias CompressListener = top.zibin.luban.OnNewCompressListener
