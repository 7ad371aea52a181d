package cn.melvorio.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import cn.melvorio.R;
import cn.melvorio.adapter.RecentSessionAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.FragmentMessageBinding;
import cn.melvorio.customview.LoadView;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.RegisterActivity;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.SafeHandler;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists recent chat sessions, or a login/register prompt when no user_id is stored. The host must
 * be a MainActivity, because unread totals are pushed to it by cast.
 */
public class MessageFragment extends BindingFragment {
    private FragmentMessageBinding binding;
    private boolean hidden = true;
    private List<RecentContact> recentContacts;
    private RecentSessionAdapter adapter;
    private boolean firstShow = true;
    private boolean loading = false;
    private static final int MSG_REFRESH = 2;
    private static final int MSG_NOTIFY = 3;

    /**
     * MSG_REFRESH merges a batch into recentContacts and recomputes the unread total. MSG_NOTIFY
     * only redraws the current list.
     */
    private SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    LogUtils.error("mesgfragment", "refresh");
                    List<RecentContact> contacts = (List<RecentContact>) msg.obj;
                    // A contact replaces the entry with the same contact id and session type, so a
                    // session never appears twice. For example, [A, B] plus a batch [B'] becomes
                    // [A, B'], and the sort then restores time order.
                    for (RecentContact contact : contacts) {
                        // replace an existing entry of the same session
                        int index = -1;
                        int m;
                        for (m = 0; m < recentContacts.size(); m++) {
                            RecentContact c = recentContacts.get(m);
                            if (contact.getContactId().equals(c.getContactId()) && contact.getSessionType() == c.getSessionType()) {
                                index = m;
                                break;
                            }
                        }
                        if (index >= 0) {
                            recentContacts.remove(index);
                        }
                        recentContacts.add(contact);
                    }
                    // The total is taken over the whole merged list, not just the batch, so
                    // MainActivity gets the overall unread count.
                    int unreadNum = 0;
                    for (RecentContact recentContact : recentContacts) {
                        unreadNum = unreadNum + recentContact.getUnreadCount();
                    }
                    sortContacts(recentContacts);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    showListView();
                    ((MainActivity) getActivity()).updateUnread(unreadNum);
                    break;
                case MSG_NOTIFY:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initViews() {
        binding = (FragmentMessageBinding) getBinding();
        binding.msgRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.msgRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The list is created only once and never reassigned, so the adapter, the handler and the
        // query callback all work on the same instance.
        if (recentContacts == null) {
            recentContacts = new ArrayList<>();
        }
    }

    @Override
    public void initData() {
        // LOGIN_REQ_CODE_MESG and REGISTER_REQ_CODE_MESG let the host tell the login result from the register result.
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_MESG);
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).goActivityForResult(RegisterActivity.class, Constant.REGISTER_REQ_CODE_MESG);
            }
        });
        // 会话变化(收到、发出消息)时刷新列表
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        binding.loadView.setListener(new LoadView.LoadListener() {
            @Override
            public void onReload() {
                if (!MessageFragment.this.loading) {
                    queryRecentContacts();
                }
            }
        });
    }

    @Override
    public void loadData() {
        String user = String.valueOf(PrefUtils.getValue(getActivity(), "user_id", ""));
        // An empty user_id means logged out: show the prompt, hide the list and skip the query.
        if (TextUtils.isEmpty(user)) {
            binding.rlNotLogin.setVisibility(View.VISIBLE);
            binding.msgRecycler.setVisibility(View.GONE);
        } else {
            lazyLoad();
        }
    }

    /**
     * Each call builds a fresh adapter over the same shared list. The load view is shown only
     * until the first successful load.
     */
    public void lazyLoad() {
        if (binding.rlNotLogin.getVisibility() == View.VISIBLE) {
            binding.rlNotLogin.setVisibility(View.GONE);
        }

        if (firstShow) {
            binding.loadView.setVisibility(View.VISIBLE);
        }
        adapter = new RecentSessionAdapter(getActivity(), recentContacts);
        binding.msgRecycler.setAdapter(adapter);
        if (!loading) {
            queryRecentContacts();
        }

    }

    /**
     * Ignored when logged out. At most one refresh is queued at a time; a call made while one is
     * still pending is not queued.
     */
    public void refreshContacts(List<RecentContact> contacts) {
        String user = String.valueOf(PrefUtils.getValue(getActivity(), "user_id", ""));
        if (!TextUtils.isEmpty(user)) {
            if (!handler.hasMessages(MSG_REFRESH)) {
                Message msg = Message.obtain();
                msg.obj = contacts;
                msg.what = MSG_REFRESH;
                handler.sendMessage(msg);
            }
        }

    }

    /**
     * Repeated calls collapse into one pending redraw.
     */
    public void notifyMessageChange() {
        String user = String.valueOf(PrefUtils.getValue(getActivity(), "user_id", ""));
        if (!TextUtils.isEmpty(user)) {
            if (!handler.hasMessages(MSG_NOTIFY)) {
                handler.sendEmptyMessage(MSG_NOTIFY);
            }
        }
    }

    private Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            refreshContacts(contacts);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    private void queryRecentContacts() {
        if (!loading) {
            // The query runs 250 ms later, and loading is checked again because it can change
            // during the delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loading) {
                        NIMClient.getService(MsgService.class).queryRecentContacts()
                                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                    @Override
                                    public void onResult(int code, List<RecentContact> list, Throwable e) {
                                        handleRecentContacts(code, list, e);
                                    }

                                    public void handleRecentContacts(int code, List<RecentContact> list, Throwable exception) {
                                        // Only code 200 with a non-null list is applied. Any other
                                        // result leaves the list and the load view as they were.
                                        if (code == 200 && list != null) {
                                            loading = true;
                                            // The list is refilled in place rather than replaced,
                                            // because the adapter holds this exact instance.
                                            recentContacts.clear();
                                            recentContacts.addAll(list);
                                            sortContacts(recentContacts);
                                            int unreadNum = 0;
                                            for (RecentContact recentContact : recentContacts) {
                                                unreadNum = unreadNum + recentContact.getUnreadCount();
                                            }
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                            showListView();
                                            ((MainActivity) getActivity()).updateUnread(unreadNum);
                                            loading = false;
                                        }
                                    }
                                });
                    }
                }
            }, 250);

        }

    }

    private void showListView() {
        // firstShow is cleared here, so the load view status is set only once.
        if (firstShow) {
            binding.loadView.setStaus(2);
            firstShow = false;
        }
        // The fade-in runs only on the GONE to VISIBLE change, so later refreshes do not animate
        // again.
        if (binding.msgRecycler.getVisibility() == View.GONE) {
            binding.msgRecycler.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            binding.msgRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void sortContacts(List<RecentContact> list) {
        if (list.size() != 0) {
            Collections.sort(list, timeComparator);
        }
    }

    // newest contact first
    private static Comparator<RecentContact> timeComparator = new Comparator<RecentContact>() {
        @Override
        public int compare(RecentContact o1, RecentContact o2) {
            // signum keeps the long difference from being cut to int. For example, times 3000 (o1)
            // and 5000 (o2) give signum(2000) = 1, so o1 sorts after o2.
            return Long.signum(o2.getTime() - o1.getTime());
        }

    };

}
