/*
 * Provides a payment-method picker with four tappable rows, each holding a CheckBox, that behaves
 * as a single choice. Tapping a row checks its own box, clears the other three and records a
 * channel code in tradeChannel, which getTradeChanel hands back. The balance row can be hidden and
 * the coin row shown, each together with its divider line. setBalanceAndCoins fills the two amount
 * labels.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class PayView extends LinearLayout {
    private RelativeLayout aliPayRow;
    private RelativeLayout wechatPayRow;
    private RelativeLayout balancePayRow;
    private RelativeLayout coinPayRow;
    private CheckBox aliCheck;
    private CheckBox wechatCheck;
    private CheckBox balanceCheck;
    private CheckBox coinCheck;
    // -11 means no payment way selected yet
    private int tradeChannel = -11;
    private View rootView;
    private View balanceLine;
    private View coinLine;
    private TextView balanceText;
    private TextView coinText;

    public PayView(Context context) {
        super(context);
        init(context);
    }

    public PayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the returned view is this PayView itself, so the lookups below
        // search the rows just inflated into it.
        rootView = LayoutInflater.from(context).inflate(R.layout.pay_way_layout, this, true);
        aliPayRow = (RelativeLayout) rootView.findViewById(R.id.rl_ali_pay);
        wechatPayRow = (RelativeLayout) rootView.findViewById(R.id.rl_wechat_pay);
        balancePayRow = (RelativeLayout) rootView.findViewById(R.id.rl_balance_pay);
        coinPayRow = (RelativeLayout) rootView.findViewById(R.id.rl_coin_pay);
        balanceText = (TextView) rootView.findViewById(R.id.tv_balance_);
        coinText = (TextView) rootView.findViewById(R.id.tv_coins_);
        aliCheck = (CheckBox) rootView.findViewById(R.id.checkbox_ali);
        wechatCheck = (CheckBox) rootView.findViewById(R.id.checkbox_wechat);
        balanceCheck = (CheckBox) rootView.findViewById(R.id.checkbox_balance);
        coinCheck = (CheckBox) rootView.findViewById(R.id.checkbox_coin);
        balanceLine = rootView.findViewById(R.id.view_balance_line);
        coinLine = rootView.findViewById(R.id.view_coin_line);
        // Each row handler checks its own box and clears the other three, so exactly one box is
        // checked after any row tap. The codes are wechat 2, ali 1, balance 3 and coin 0.
        wechatPayRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliCheck.setChecked(false);
                balanceCheck.setChecked(false);
                wechatCheck.setChecked(true);
                coinCheck.setChecked(false);
                tradeChannel = 2;
            }
        });

        aliPayRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliCheck.setChecked(true);
                balanceCheck.setChecked(false);
                wechatCheck.setChecked(false);
                coinCheck.setChecked(false);
                tradeChannel = 1;
            }
        });

        balancePayRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliCheck.setChecked(false);
                balanceCheck.setChecked(true);
                wechatCheck.setChecked(false);
                coinCheck.setChecked(false);
                tradeChannel = 3;
            }
        });
        coinPayRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliCheck.setChecked(false);
                balanceCheck.setChecked(false);
                wechatCheck.setChecked(false);
                coinCheck.setChecked(true);
                // Coin uses 0, so callers must compare against -11, not 0, to detect that no
                // choice was made.
                tradeChannel = 0;
            }
        });
    }

    /**
     * Hides the row together with its divider so no stray line remains. A tradeChannel already set
     * to 3 is not reset.
     */
    public void hideBalancePay() {
        balanceLine.setVisibility(View.GONE);
        balancePayRow.setVisibility(GONE);
    }

    public void showCoinPay() {
        // Shows the coin row together with its divider line.
        coinLine.setVisibility(View.VISIBLE);
        coinPayRow.setVisibility(VISIBLE);
    }

    /**
     * Both strings are shown exactly as given; the caller does any formatting.
     */
    public void setBalanceAndCoins(String balance, String coins) {
        balanceText.setText(balance);
        coinText.setText(coins);
    }

    /**
     * Returns -11 until a row has been tapped, and after that the code of the row tapped last.
     */
    public int getTradeChanel() {
        return tradeChannel;
    }
}
