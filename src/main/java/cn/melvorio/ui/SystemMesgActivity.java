/*
 * Shows the system-message conversation with the manager account, read from the NIM local message
 * store and kept newest-first, with index 0 at the bottom of a reversed RecyclerView. initView
 * builds the row adapter and registers a receive observer whose matching messages are prepended.
 * initData loads the first page, then swaps in a LoadMoreAdapter wrapper whose callback appends
 * older pages anchored on the oldest loaded message. Some row actions show a button that calls the
 * server, and url rows open a WebActivity. onResume and onPause mark and unmark this session as
 * the current chat, and onDestroy clears its unread count and unregisters the observer.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.binding.SystemMesgItemBinding;
import cn.melvorio.binding.SystemMesgListLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.customview.MessageLoadMore;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.MessageObject;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SysAttachment;

import com.adapters.recycler.multi.wrapper.LoadMoreAdapter;
import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 管理员系统消息列表
 */
public class SystemMesgActivity extends BaseActivity {

    /**
     * True while the last fetched batch was full, so an older page may exist; the load-more
     * callback only queries when it is set.
     */
    private boolean hasMore = false;
    private boolean isLoading = false;
    private int page = 1;
    /**
     * Batch size of every history query and the threshold for assuming more pages: a full batch of
     * 18 keeps paging on, fewer turns it off.
     */
    private int pageSize = 18;
    /**
     * Only while this is true does the first-page callback remove messages the receive observer
     * already inserted, so they are not listed twice.
     */
    private boolean firstLoad = true;
    private SystemMesgListLayoutBinding binding;
    private BindingRecyclerAdapter<IMMessage> listAdapter;
    private LoadMoreAdapter wrapperAdapter;
    private MessageLoadMore loadMore;
    /**
     * Shared by the adapter, the paging callbacks and prependMessage; index 0 is the newest
     * message and the end is the oldest loaded one.
     */
    private List<IMMessage> messages;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.system_mesg_list_layout;
    }

    @Override
    public void initView() {
        binding = (SystemMesgListLayoutBinding) getViewDataBinding();
        loadMore = new MessageLoadMore(this);
        binding.mTitleBar.tvTitle.setText("系统消息");
        // The third argument reverses the layout, so position 0, where new messages are inserted,
        // is drawn at the bottom and older messages stack above it.
        binding.mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        // The list is created only when absent; the receive observer registered next stays active
        // until onDestroy removes it.
        if (messages == null)
            messages = new ArrayList<>();
        //注册消息通知
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(messageObserver, true);

        // Rows come from messages; this adapter is installed directly and later wrapped by the
        // LoadMoreAdapter once initData's first page arrives.
        listAdapter = new BindingRecyclerAdapter<IMMessage>(messages, R.layout.system_mesg_item) {
            @Override
            public void bindItem(final ViewDataBinding viewHolder, final IMMessage message, int position) {
                SystemMesgItemBinding itemBinding = (SystemMesgItemBinding) viewHolder;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The last position holds the oldest loaded message, which always shows its time
                // because nothing older is loaded to compare with.
                if (position == (messages.size() - 1)) {
                    itemBinding.tvTime.setVisibility(View.VISIBLE);
                    itemBinding.tvTime.setText(DateUtils.formatSmartDate(new Date(message.getTime())));
                } else if ((position + 1) <= messages.size() - 1) {
                    IMMessage prior = messages.get(position + 1);
                    if (prior != null && DateUtils.isWithinOneMinute(message.getTime(), prior.getTime())) {
                        itemBinding.tvTime.setVisibility(View.GONE);
                    } else {
                        itemBinding.tvTime.setVisibility(View.VISIBLE);
                        itemBinding.tvTime.setText(DateUtils.formatSmartDate(new Date(message.getTime())));
                    }
                }

                // Every row's attachment is cast to SysAttachment; its action string decides the
                // button and link behaviour below.
                final SysAttachment attachment = (SysAttachment) message.getAttachment();
                // Rows are recycled, so a click listener left from an earlier url row is cleared
                // before this row is bound.
                itemBinding.tvContent.setOnClickListener(null);
                if (attachment != null) {
                    itemBinding.tvContent.setText(attachment.getContent());
                    // An agency invitation shows an agree button that leads to the confirm dialog
                    // in the click handler below.
                    if (attachment.getAction().equalsIgnoreCase("agencyAddTeacherRequest")) {
                        //邀请
                        itemBinding.tvAccept.setVisibility(View.VISIBLE);
                        itemBinding.tvAccept.setText("同意");
                    } else if (attachment.getAction().equalsIgnoreCase("teacher_receive_course")) {
                        //老师接课报名
                        itemBinding.tvAccept.setVisibility(View.VISIBLE);
                        // A teacher's course signup shows a view-details button instead.
                        itemBinding.tvAccept.setText("查看详情");
                    } else {
                        itemBinding.tvAccept.setVisibility(View.GONE);
                        // For a url action the target id is the link address, and no button is
                        // shown.
                        if (attachment.getAction().equalsIgnoreCase("url")) {
                            // Example: with content of 6 characters and a trimmed id of 10, str
                            // has 16 characters and the URLSpan covers positions 6 to 16, so only
                            // the appended address becomes a link.
                            String str = attachment.getContent() + attachment.getTarget().getId().trim();
                            Spannable spannableString = new SpannableString(str);
                            spannableString.setSpan(new URLSpan(attachment.getTarget().getId().trim()),
                                    attachment.getContent().length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            itemBinding.tvContent.setText(spannableString);
                            // The whole text view opens the page, passing the id without the trim
                            // applied to the displayed text.
                            itemBinding.tvContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(SystemMesgActivity.this, WebActivity.class);
                                    intent.putExtra("intent_string_url", attachment.getTarget().getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }

                // One listener serves both button actions; any other action matches neither branch
                // and the click does nothing.
                itemBinding.tvAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (attachment == null) {
                            return;
                        }
                        if (attachment.getAction().equalsIgnoreCase("agencyAddTeacherRequest")) {
                            dialog = null;
                            // The first listener confirms and sends the request, the second only
                            // closes; both reach the dialog through the field.
                            dialog = DialogHelper.showAddAgencyDialog(SystemMesgActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // The target id names the request to process; onStart and
                                    // onFinish wrap the call in the activity's progress dialog.
                                    ApiClient.processAgencyAddRequest(attachment.getTarget().getId(), SystemMesgActivity.this, new ResultCallback() {
                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            dissMissMydialog();
                                        }

                                        @Override
                                        public void onStart(Request<String, ? extends Request> request) {
                                            super.onStart(request);
                                            showMyDialog("", true);
                                        }

                                        @Override
                                        public void onResponse(JsonResult result) {
                                            // On success the message is deleted from the SDK's
                                            // local history and from the list, so the handled
                                            // invitation is not loaded again; the server's reason
                                            // is toasted either way.
                                            if (result.isSuccess()) {
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                                                messages.remove(message);
                                                // Notifies the wrapper, which is the adapter
                                                // attached once initData's first page has loaded.
                                                wrapperAdapter.notifyDataSetChanged();
                                                showToast(result.getReason());
                                            } else {
                                                showToast(result.getReason());
                                            }
                                        }
                                    });
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } else if (attachment.getAction().equalsIgnoreCase("teacher_receive_course")) {
                            // Fetches the published demand for the target course id and opens the
                            // matching acceptance screen; a failed call or an unparsable result
                            // opens nothing.
                            ApiClient.getPublishedDemandByCourse(attachment.getTarget().getId(), SystemMesgActivity.this, new ResultCallback() {
                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    showMyDialog("", true);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    dissMissMydialog();
                                }

                                @Override
                                public void onResponse(JsonResult result) {
                                    if (result.isSuccess()) {
                                        CourseInfo courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                                        if (courseInfo != null) {
                                            Intent intent;
                                            // Type 1 goes to TAcceptCourseSpecial; every other
                                            // type value goes to TAcceptCourseLong.
                                            if (courseInfo.getType() == 1) {
                                                //专属课
                                                intent = new Intent(SystemMesgActivity.this, TAcceptCourseSpecial.class);
                                            } else {
                                                //长期课
                                                intent = new Intent(SystemMesgActivity.this, TAcceptCourseLong.class);
                                            }
                                            // The parsed CourseInfo travels under intent_object
                                            // for the next screen to read.
                                            intent.putExtra("intent_object", courseInfo);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        };
        binding.mRecycler.setAdapter(listAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty message stamped with the current time acts as the query anchor, so the first
        // page is the newest pageSize messages of the manager P2P session.
        IMMessage anchor = MessageBuilder.createEmptyMessage(MessageObject.MANAGER_USER.getId(),
                SessionTypeEnum.P2P, System.currentTimeMillis());
        // QUERY_OLD walks back in time from the anchor and returns at most pageSize messages.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, pageSize, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        // Any other code or an exception leaves the list as it is and never
                        // installs the wrapper or the load-more callback.
                        if (code == 200 && exception == null) {
                            // Messages the observer received before this callback may already be
                            // at the top of the list; each fetched message removes at most one
                            // existing entry for which isTheSame holds.
                            if (SystemMesgActivity.this.messages.size() > 0 && firstLoad) {
                                for (IMMessage msg : messages) {
                                    int index = 0;
                                    for (IMMessage m : SystemMesgActivity.this.messages) {
                                        if (m.isTheSame(msg)) {
                                            // Breaking right after the removal ends the inner loop
                                            // before it iterates the changed list again.
                                            SystemMesgActivity.this.messages.remove(index);
                                            break;
                                        }
                                        index++;
                                    }
                                }
                            }

                            // Each batch is reversed before it joins the list, keeping the
                            // direction in which index 0 is the newest message.
                            Collections.reverse(messages);
                            SystemMesgActivity.this.messages.addAll(messages);
                            listAdapter.notifyDataSetChanged();
                            // A new wrapper is built around the same listAdapter and replaces it
                            // in the RecyclerView below.
                            wrapperAdapter = new LoadMoreAdapter(listAdapter);
                            wrapperAdapter.setLoadMoreView(loadMore);
                            wrapperAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    if (hasMore) {
                                        // The last element is the oldest loaded message, so the
                                        // next query continues from there; an empty list passes a
                                        // null anchor.
                                        IMMessage anchor = SystemMesgActivity.this.messages.size() == 0 ? null : SystemMesgActivity.this.messages.get(SystemMesgActivity.this.messages.size() - 1);
                                        NIMClient.getService(MsgService.class)
                                                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, pageSize, true)
                                                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                                                    @Override
                                                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                                                        // A failed query changes nothing and hasMore keeps
                                                        // its value, so the next request tries again.
                                                        if (code == 200 && exception == null) {
                                                            if (messages != null && messages.size() > 0) {
                                                                Collections.reverse(messages);
                                                                SystemMesgActivity.this.messages.addAll(messages);
                                                                // Example: with pageSize 18, a batch of 18 keeps
                                                                // paging on, while a batch of 7 marks the end and
                                                                // switches the footer to no more.
                                                                if (messages.size() == pageSize) {
                                                                    hasMore = true;
                                                                } else {
                                                                    hasMore = false;
                                                                    loadMore.showNoMore();
                                                                }

                                                                wrapperAdapter.notifyDataSetChanged();
                                                            } else {
                                                                showToast("没有更多信息");
                                                                hasMore = false;
                                                                loadMore.showNoMore();
                                                            }
                                                        }
                                                    }
                                                });
                                    } else {
                                        loadMore.showNoMore();
                                    }
                                }
                            });
                            binding.mRecycler.setAdapter(wrapperAdapter);
                            firstLoad = false;
                            // Counts the whole list, including observer-inserted messages, against
                            // pageSize: 18 or more assume an older page exists, fewer show the
                            // no-more footer.
                            if (SystemMesgActivity.this.messages.size() >= pageSize) {
                                hasMore = true;
                                loadMore.showLoadMore();
                            } else {
                                hasMore = false;
                                loadMore.showNoMore();//布局头显示没有更多
                            }
                        }
                    }
                });
    }

    // 消息接收观察者
    private Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            handleMessages(messages);
        }

        // Only messages whose sender account equals Constant.UUID are shown; the rest of the batch
        // is ignored.
        public void handleMessages(List<IMMessage> messages) {
            LogUtils.error("observersystem", messages.size() + "");
            for (IMMessage message : messages) {
                String sessionId = message.getFromAccount();
                LogUtils.error("message", message.getSessionId());
                if (sessionId.equals(Constant.UUID)) {
                    prependMessage(message);
                }
            }
        }
    };

    /**
     * Marks the manager P2P session as the chat on screen while the activity is visible; onPause
     * sets no chat account again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 设置当前会话
        NIMClient.getService(MsgService.class)
                .setChattingAccount(MessageObject.MANAGER_USER.getId(), SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 设置当前会话
        NIMClient.getService(MsgService.class)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        {
            // Clears the manager session's unread count and unregisters the observer added in
            // initView, so no new prepend is queued once the activity is gone.
            NIMClient.getService(MsgService.class).clearUnreadCount(MessageObject.MANAGER_USER.getId(), SessionTypeEnum.P2P);
            NIMClient.getService(MsgServiceObserve.class)
                    .observeReceiveMessage(messageObserver, false);
        }
    }

    /**
     * The insertion is posted 100 ms later on mhandler; it inserts at index 0, notifies whichever
     * adapter is attached at that moment (listAdapter before the first page, the wrapper after)
     * and scrolls to position 0, the bottom in this reversed layout.
     */
    private void prependMessage(final IMMessage message) {
        // 延迟插入到列表顶部
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messages.add(0, message);
                binding.mRecycler.getAdapter().notifyItemInserted(0);
                binding.mRecycler.smoothScrollToPosition(0);
            }
        }, 100);
    }
}
