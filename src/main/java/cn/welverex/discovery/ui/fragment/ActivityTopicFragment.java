/*
 * Shows a paged list of comments for one activity, sorted either by time or by likes. The
 * arguments carry the activity id and the sort to start with. The current sort exists only as the
 * selected state of two tab views, and getOrderBy reads it both for the request parameters and for
 * the adapter before each refresh. Each response's total is posted on the EventBus, and incoming
 * events can force a time-sorted reload or remove a deleted comment from the list.
 */
package cn.welverex.discovery.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.discovery.adapter.comment.Comment1LevelAdapter;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityTopicFragment extends BaseListFragment {
    /**
     * -1 when arguments exist but have no actId; stays 0 when there are no arguments at all.
     */
    private int actId;

    /**
     * Starting sort: 1 starts sorted by likes, and any other value starts sorted by time.
     */
    private int pageIndex;

    @BindView(R2.id.vi_parent)
    View vi_parent;
    @BindView(R2.id.tv_interactive_sort_time)
    TextView tvInteractiveSortTime;
    @BindView(R2.id.tv_interactive_sort_like)
    TextView tvInteractiveSortLike;

    public static ActivityTopicFragment newInstance(int id) {
        return newInstance(id, 0);
    }

    public static ActivityTopicFragment newInstance(int id, int pageIndex) {
        ActivityTopicFragment fragment = new ActivityTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("actId", id);
        bundle.putInt("pageIndex", pageIndex);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            actId = getArguments().getInt("actId", -1);
            pageIndex = getArguments().getInt("pageIndex", 0);
        }

        super.initViews();

        if (pageIndex == 1) {
            // performClick goes through onClick, which selects the like tab and refreshes. The
            // time branch only marks the tab as selected and does not trigger a refresh itself.
            tvInteractiveSortLike.performClick();
        } else {
            tvInteractiveSortTime.setSelected(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isFirstOnCreate = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (onDestroyView) {
            return;
        }
        // This action switches back to time order, reloads from the first page and scrolls to the
        // top.
        if (baseEvent.getAction().equals("actUi_actTopic")) {
            setTimeSelected(true);
            onRefresh(smartRefreshLayout);
            recyclerView.scrollToPosition(0);
        } else if (baseEvent.getAction().equals("new_comment_delete")) {
            // The event data must be an Integer index. The entry is removed only when the index is
            // below the list size, and then the whole list is redrawn.
            int position = (int) baseEvent.getData();
            if (getItems() != null && position < getItems().size()) {
                getItems().remove(position);
                if (mComment1LevelAdapter != null) {
                    mComment1LevelAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private Comment1LevelAdapter mComment1LevelAdapter;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // A new adapter is built on each call. The field keeps the latest one, so refreshes and
        // delete events act on the adapter in use; the 2 is passed through unchanged.
        mComment1LevelAdapter = new Comment1LevelAdapter(getContext(), getItems(), 2);
        return mComment1LevelAdapter;
    }

    @Override
    protected Type getClassType() {
        return new TypeToken<ListResponse<CommentEntity>>(){}.getType();
    }

    @Override
    protected void onResponse(ListResponse listResponse) {
        if (listResponse != null) {
            // Posts the total count as "actUi_actTopicNum" before the base class handles the list.
            EventBus.getDefault().post(new BaseEvent<>("actUi_actTopicNum", listResponse.getTotal()));
        }
        super.onResponse(listResponse);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mComment1LevelAdapter != null) {
            // The adapter learns the current order before the base refresh reloads, so the
            // displayed order and the requested order match.
            mComment1LevelAdapter.setOrderBy(getOrderBy());
        }

        super.onRefresh(refreshLayout);
    }

    @OnClick({R2.id.tv_interactive_sort_time, R2.id.tv_interactive_sort_like})
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.tv_interactive_sort_time) {
            {
                setTimeSelected(true);
                onRefresh(smartRefreshLayout);
            }
        } else if (viewID == R.id.tv_interactive_sort_like) {
            setTimeSelected(false);
            onRefresh(smartRefreshLayout);
        }
    }

    @Override
    protected Map<String, Object> getParams(int page, int size, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("actId", String.valueOf(actId));
        map.put("orderBy", String.valueOf(getOrderBy()));
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_topic;
    }

    private void setTimeSelected(boolean timeSelected) {
        tvInteractiveSortTime.setSelected(timeSelected);
        tvInteractiveSortLike.setSelected(!timeSelected);
    }

    /**
     * 获取排序方式 1时间，3点赞量
     */
    public int getOrderBy() {
        // Derived only from the time tab: selected gives 1, otherwise 3, so this returns 3 before
        // either tab has been selected.
        return tvInteractiveSortTime.isSelected() ? 1 : 3;
    }

    @Override
    protected String getUrl(int page) {
        // The path is the same for every page; paging travels in getParams.
        return "business/v3/act/interactives";
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returns true so the base class handles event registration, which onMessageEvent depends
        // on.
        return true;
    }
}
