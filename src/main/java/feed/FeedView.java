package feed;

import com.net.httpworker.entity.CountryBean;
import com.net.httpworker.entity.VipAwardData;
import com.net.httpworker.entity.checkin.CheckInTask;
import com.net.httpworker.response.feed.Feed;

import java.util.List;

/**
 * What FeedPresenter answers with (anchorlist.AnchorListView is this type under its other name).
 * Java, so that Kotlin views may take the lists as List or MutableList.
 */
public interface FeedView {
    /** showNoUser: the request brought no (more) anchors. */
    void onAnchorList(boolean isRefresh, List<Feed> anchors, boolean showNoUser);

    void onAnchorNetError();

    void onVipDailyReward(VipAwardData vipAwardData);

    /** The current country filter, every country, and the popular ones. */
    void onLanguageList(String selectLanguage, List<CountryBean> countries, List<CountryBean> popularCountries);

    void checkInList(boolean isFirstCheckIn, List<CheckInTask> checkInTaskList);

    void onMyRole(int role);
}
