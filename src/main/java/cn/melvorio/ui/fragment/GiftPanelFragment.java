/*
 * Shows the gift catalogue in a four-column grid whose adapter is built over the gifts list.
 * lazyLoad refills that list from ApiClient.getAllGifts. lazyLoad does nothing until initViews has
 * set binding. The callback checks binding again, and onDestroyView clears it, so a response that
 * arrives after the view is gone is dropped. Tapping a cell hands that gift to the listener, if
 * one is set.
 */
package cn.melvorio.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.GiftItemBinding;
import cn.melvorio.binding.GiftPanelLayoutBinding;
import cn.melvorio.model.Gift;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板: 列出所有礼物和价格(猴币), 点击一个礼物交给监听者赠送。
 */
public class GiftPanelFragment extends BindingFragment {
    private GiftPanelLayoutBinding binding;
    /**
     * This list is passed to the adapter, so it is cleared and refilled in place rather than
     * replaced with a new list.
     */
    private final List<Gift> gifts = new ArrayList<>();
    private BindingRecyclerAdapter<Gift> adapter;
    private OnGiftSelectedListener listener;

    public interface OnGiftSelectedListener {
        void onGiftSelected(Gift gift);
    }

    public void setOnGiftSelectedListener(OnGiftSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gift_panel_layout;
    }

    @Override
    public void initViews() {
        binding = (GiftPanelLayoutBinding) getBinding();
        // Four gifts per row.
        binding.giftRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new BindingRecyclerAdapter<Gift>(gifts, R.layout.gift_item) {
            @Override
            public void bindItem(ViewDataBinding viewBinding, final Gift gift, int position) {
                GiftItemBinding itemBinding = (GiftItemBinding) viewBinding;
                itemBinding.tvName.setText(gift.getName());
                // The price label is the monkey-coin count followed by its unit, for example
                // "30猴币".
                itemBinding.tvCoin.setText(gift.getMonkeyCoin() + "猴币");
                ImageLoader.loadFadeImage(getActivity(), gift.getImageUrl(), itemBinding.ivGift);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the cell is clicked, so a listener set after
                        // the grid was bound still receives clicks.
                        if (listener != null) {
                            listener.onGiftSelected(gift);
                        }
                    }
                });
            }
        };
        binding.giftRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // Each loadData call triggers a fresh request through lazyLoad.
        lazyLoad();
    }

    /**
     * 重新加载礼物列表; 界面还没建好时不做。
     */
    public void lazyLoad() {
        if (binding == null) {
            return;
        }
        ApiClient.getAllGifts(this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                // binding is checked again because the view may have been destroyed while the
                // request was in flight.
                if (result.isSuccess() && binding != null) {
                    // The result is turned into a string and parsed as a Gift list. If parsing
                    // returns null, the grid ends up empty rather than keeping the old gifts.
                    List<Gift> list = JsonUtils.parseList(String.valueOf(result.getResult()), Gift.class);
                    gifts.clear();
                    if (list != null) {
                        gifts.addAll(list);
                    }
                    // Notifying the adapter after the in-place refill redraws the grid with the
                    // new contents.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes lazyLoad and any pending callback ignore this fragment until
        // initViews runs again.
        binding = null;
    }
}
