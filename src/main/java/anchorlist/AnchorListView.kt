package anchorlist

/** The anchor-list callbacks: one type with feed.FeedView. */
typealias AnchorListView = feed.FeedView
