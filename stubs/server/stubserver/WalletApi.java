/*
 * Stand-in for the app's backend server (see StubServer): the wallet and payments. The balance and
 * coins, the bills, the coin packages, recharge and deposit orders, paying an order by balance or
 * coins with the trade password (pay/compositePay) or at no cost (pay/zeroPay), the pay strings
 * handed to the Alipay and WeChat SDKs, the Alipay trade account, withdrawals and the teacher's
 * deposit.
 *
 * Tables of seed.json it keeps: wallets {userId, money (yuan, text), monkeyCoin, freeCoin} (a user
 * without a row has nothing), bills (the app's BillRecord, plus userId), coinPackages (Coins),
 * tradeAccounts (Account), withdrawals {id, userId, kind money|coin, amount, account, status 0
 * asked, createTime} and depositBacks {userId, deposit, status 0 asked, createTime}. It shares
 * orders (see CourseOrderApi: orderStatus 0 unpaid, 3 paid) and adds its own order types there:
 * 1 coin recharge (targetId = coin count), 2 cash recharge, 3 teacher's deposit; course orders
 * (0) and trials (5) come from the course areas. The trade password and the deposit
 * (isPayDeposit, deposit, depositType) are fields of users, as the account area keeps them.
 *
 * Orders are paid only here by balance or coins. The Alipay and WeChat pay strings are only
 * handed out: nothing answers that such a payment was made.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class WalletApi implements Api {

    static final int ORDER_RECHARGE_COIN = 1;
    static final int ORDER_RECHARGE_MONEY = 2;
    static final int ORDER_DEPOSIT = 3;
    /** Coins for one yuan, as the coin packages price them. */
    static final int COINS_PER_YUAN = 10;
    static final String BIND_TRADE_TICKET = "wallet:bindTrade";
    static final String WECHAT_APP_ID = "wx0000melvorio000";
    static final String ALIPAY_APP_ID = "2016000000000000";

    @Override
    public void register(Router r) {
        r.v1("balance/mine", this::balance);
        r.v1("userBill/records", this::bills);
        r.v1("coin/list", this::coinList);
        r.v1("payOrder/createRechargeCoinOrder", this::rechargeCoinOrder);
        r.v1("payOrder/createRechargeMoneyOrder", this::rechargeMoneyOrder);
        r.v1("payOrder/createDepositeOrder", this::depositOrder);
        r.v1("pay/alipay/appOrderStr", this::alipayOrderString);
        r.v1("pay/wxpay/payinfo", this::wechatPayInfo);
        r.v1("pay/compositePay", this::compositePay);
        r.v1("pay/zeroPay", this::zeroPay);
        r.v1("account/tradeAccountInfo", this::tradeAccountInfo);
        r.v1("account/sendBindTradeTicket", this::sendBindTradeTicket);
        r.v1("account/bindTradeAccount", this::bindTradeAccount);
        r.v1("pay/alipay/oauthSign", this::alipayOauthSign);
        r.v1("account/oauthLogin", this::alipayOauthLogin);
        r.v2("thirdParty/alipay/unbind", this::unbindTradeAccount);
        r.v1("payOrder/createWithdrawMoneyApply", this::withdrawMoney);
        r.v1("payOrder/createWithdrawCoinOrder", this::withdrawCoins);
        r.v1("teacher/backDepositApply", this::backDeposit);
    }

    // ---- helpers ----

    static BigDecimal yuan(String text) {
        try {
            return new BigDecimal(text == null || text.trim().isEmpty() ? "0" : text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The user's wallet row, created empty on first use. */
    static JSONObject wallet(Store store, String userId) {
        JSONObject wallet = store.find("wallets", "userId", userId);
        if (wallet == null) {
            wallet = new JSONObject(true);
            wallet.put("userId", userId);
            wallet.put("money", "0.00");
            wallet.put("monkeyCoin", 0);
            wallet.put("freeCoin", 0);
            store.table("wallets").add(wallet);
        }
        return wallet;
    }

    /** Adds a bill of the user; showValue is what the list shows ("-30.00", "+60猴币"). */
    static void bill(Store store, String userId, String title, String desc, String showValue, int type,
                     String relationId) {
        JSONObject bill = new JSONObject(true);
        bill.put("id", store.nextId("bills"));
        bill.put("userId", userId);
        bill.put("createTime", store.now());
        bill.put("title", title);
        bill.put("desc", desc);
        bill.put("showValue", showValue);
        bill.put("type", String.valueOf(type));
        bill.put("relationId", relationId);
        store.table("bills").add(bill);
    }

    /** The signed-in user's own order by its number: absent, another's or paid answer the reason. */
    static JSONObject unpaidOrder(Call c, JSONObject user, String orderNo) {
        JSONObject order = c.store.find("orders", "orderNo", orderNo);
        if (order == null || !user.getString("id").equals(order.getString("userId"))) {
            throw new Reply.Reject(Reply.fail("订单不存在"));
        }
        if (order.getIntValue("orderStatus") != 0) {
            throw new Reply.Reject(Reply.fail("订单已支付"));
        }
        return order;
    }

    static void checkTradePassword(JSONObject user, String password) {
        String tradePassword = user.getString("tradePassword");
        if (tradePassword == null || tradePassword.isEmpty()) {
            throw new Reply.Reject(Reply.fail("请先设置交易密码"));
        }
        if (!tradePassword.equals(password == null ? "" : password.trim())) {
            throw new Reply.Reject(Reply.fail("交易密码错误"));
        }
    }

    static JSONObject newOrder(Call c, JSONObject user, int type, String targetId, String title, BigDecimal total) {
        JSONObject order = new JSONObject(true);
        order.put("id", c.store.nextId("orders"));
        order.put("orderNo", CourseOrderApi.orderNo(c));
        order.put("title", title);
        order.put("description", title);
        order.put("targetId", targetId);
        order.put("totalMoney", text(total));
        order.put("orderStatus", 0);
        order.put("orderType", type);
        order.put("userId", user.getString("id"));
        order.put("userNickName", user.getString("nickName"));
        order.put("createTime", c.store.now());
        c.store.table("orders").add(order);
        return order;
    }

    /** Marks the order paid and gives what it bought: coins, balance or the deposit. */
    static void fulfil(Store store, JSONObject order, String payTypeDesc) {
        order.put("orderStatus", 3);
        order.put("payTime", store.now());
        String userId = order.getString("userId");
        JSONObject wallet = wallet(store, userId);
        switch (order.getIntValue("orderType")) {
            case ORDER_RECHARGE_COIN:
                wallet.put("monkeyCoin", wallet.getIntValue("monkeyCoin") + order.getIntValue("targetId"));
                bill(store, userId, "充值猴币", payTypeDesc + "充值" + order.getIntValue("targetId") + "猴币",
                        "+" + order.getIntValue("targetId") + "猴币", ORDER_RECHARGE_COIN, order.getString("orderNo"));
                break;
            case ORDER_RECHARGE_MONEY:
                wallet.put("money", text(yuan(wallet.getString("money")).add(yuan(order.getString("totalMoney")))));
                bill(store, userId, "余额充值", payTypeDesc + "充值", "+" + order.getString("totalMoney"),
                        ORDER_RECHARGE_MONEY, order.getString("orderNo"));
                break;
            case ORDER_DEPOSIT:
                JSONObject user = store.userById(userId);
                user.put("isPayDeposit", 1);
                user.put("deposit", order.getIntValue("targetId"));
                user.put("depositType", order.getIntValue("targetId"));
                break;
            default:
                break;
        }
    }

    // ---- balance, bills, coins ----

    Reply balance(Call c) {
        JSONObject wallet = wallet(c.store, c.user().getString("id"));
        int monkeyCoin = wallet.getIntValue("monkeyCoin");
        int freeCoin = wallet.getIntValue("freeCoin");
        JSONObject money = new JSONObject(true);
        money.put("money", text(yuan(wallet.getString("money"))));
        money.put("monkeyCoin", String.valueOf(monkeyCoin));
        money.put("freeCoin", String.valueOf(freeCoin));
        money.put("allCoin", String.valueOf(monkeyCoin + freeCoin));
        money.put("allowWithdrawCoin", String.valueOf(monkeyCoin));
        money.put("allowWithdrawCoinRmb", text(BigDecimal.valueOf(monkeyCoin).divide(BigDecimal.valueOf(COINS_PER_YUAN))));
        money.put("allowWithdrawBalance", text(yuan(wallet.getString("money"))));
        return Reply.ok(money);
    }

    /** Newest first; result is the header line: what the user spent this month. */
    Reply bills(Call c) {
        String userId = c.user().getString("id");
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(c.store.now());
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        BigDecimal spent = BigDecimal.ZERO;
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject bill : c.store.table("bills")) {
            if (userId.equals(bill.getString("userId"))) {
                mine.add(bill);
                String value = bill.getString("showValue");
                if (bill.getLongValue("createTime") >= month.getTimeInMillis() && value != null
                        && value.startsWith("-") && yuan(value) != null) {
                    spent = spent.add(yuan(value).negate());
                }
            }
        }
        TeacherApi.newestFirst(mine, "createTime");
        return Paging.topLevel(mine, c, "本月支出 " + text(spent) + "元");
    }

    Reply coinList(Call c) {
        return Reply.ok(c.store.table("coinPackages"));
    }

    // ---- orders to pay ----

    Reply rechargeCoinOrder(Call c) {
        JSONObject user = c.user();
        String coinNum = c.required("coinNum", "请选择要充值的金额");
        JSONObject pack = c.store.find("coinPackages", "coinNum", coinNum);
        if (pack == null) {
            return Reply.fail("充值金额不存在");
        }
        JSONObject order = newOrder(c, user, ORDER_RECHARGE_COIN, coinNum, "充值" + coinNum + "猴币",
                yuan(pack.getString("money")));
        return Reply.ok(order.getString("orderNo"), "下单成功");
    }

    Reply rechargeMoneyOrder(Call c) {
        JSONObject user = c.user();
        BigDecimal money = yuan(c.required("money", "请输入金额"));
        if (money == null || money.signum() <= 0) {
            return Reply.fail("金额不正确");
        }
        JSONObject order = newOrder(c, user, ORDER_RECHARGE_MONEY, "", "余额充值", money);
        return Reply.ok(order.getString("orderNo"), "下单成功");
    }

    Reply depositOrder(Call c) {
        JSONObject user = c.user();
        if (user.getIntValue("type") != 1) {
            return Reply.fail("只有老师需要缴纳保证金");
        }
        if (user.getIntValue("isPayDeposit") == 1) {
            return Reply.fail("已缴纳保证金");
        }
        String money = c.required("money", "请选择保证金金额");
        if (!money.equals("199") && !money.equals("499")) {
            return Reply.fail("保证金金额不正确");
        }
        JSONObject order = newOrder(c, user, ORDER_DEPOSIT, money, "教师保证金", yuan(money));
        return Reply.ok(order.getString("orderNo"), "下单成功");
    }

    /** The order string that the Alipay SDK takes (its fields in the form Alipay signs). */
    Reply alipayOrderString(Call c) {
        JSONObject order = unpaidOrder(c, c.user(), c.required("orderNum", "订单不存在"));
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", order.getString("orderNo"));
        biz.put("total_amount", order.getString("totalMoney"));
        biz.put("subject", order.getString("title"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + biz.toJSONString()
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(c.store.now())) + "&version=1.0";
        // The sign appended here is an MD5 hash of the joined text, and biz_content goes in
        // without URL-encoding. Alipay, whose RSA2 sign_type this string names, instead expects a
        // SHA256withRSA signature made with the merchant's private key.
        return Reply.ok(content + "&sign=" + Store.md5(content.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The seven fields that PayHelper.payWechat puts into the WeChat PayReq. */
    Reply wechatPayInfo(Call c) {
        JSONObject order = unpaidOrder(c, c.user(), c.required("orderNum", "订单不存在"));
        JSONObject info = new JSONObject(true);
        info.put("appid", WECHAT_APP_ID);
        info.put("partnerid", "1900000109");
        info.put("prepayid", "wx" + order.getString("orderNo"));
        info.put("noncestr", c.store.randomHex(16));
        info.put("timestamp", String.valueOf(c.store.now() / 1000));
        info.put("packagestr", "Sign=WXPay");
        // This sign is an MD5 of prepayid and noncestr alone. WeChat Pay's app sign instead covers
        // appid, noncestr, package, partnerid, prepayid and timestamp, sorted by name, with the
        // merchant's API key appended.
        info.put("sign", Store.md5((info.getString("prepayid") + info.getString("noncestr")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return Reply.ok(info);
    }

    /** type 3 takes the balance, type 0 the coins (free coins first, COINS_PER_YUAN a yuan). */
    Reply compositePay(Call c) {
        JSONObject user = c.user();
        JSONObject order = unpaidOrder(c, user, c.required("orderNo", "订单不存在"));
        String type = c.param("type", "");
        if (!type.equals("0") && !type.equals("3")) {
            return Reply.fail("请选择支付方式");
        }
        checkTradePassword(user, c.param("tradePassword"));
        JSONObject wallet = wallet(c.store, user.getString("id"));
        BigDecimal total = yuan(order.getString("totalMoney"));
        String payTypeDesc;
        String showValue;
        if (type.equals("3")) {
            BigDecimal money = yuan(wallet.getString("money"));
            if (money.compareTo(total) < 0) {
                return Reply.fail("余额不足");
            }
            wallet.put("money", text(money.subtract(total)));
            payTypeDesc = "余额";
            showValue = "-" + text(total);
        } else {
            if (order.getIntValue("orderType") == ORDER_RECHARGE_COIN) {
                return Reply.fail("猴币不能用于充值猴币");
            }
            int coins = total.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).setScale(0, RoundingMode.UP).intValue();
            int free = wallet.getIntValue("freeCoin");
            int bought = wallet.getIntValue("monkeyCoin");
            if (free + bought < coins) {
                return Reply.fail("猴币不足");
            }
            int fromFree = Math.min(free, coins);
            wallet.put("freeCoin", free - fromFree);
            wallet.put("monkeyCoin", bought - (coins - fromFree));
            payTypeDesc = "猴币";
            showValue = "-" + coins + "猴币";
        }
        bill(c.store, user.getString("id"), order.getString("title"), payTypeDesc + "支付 订单号" + order.getString("orderNo"),
                showValue, order.getIntValue("orderType"), order.getString("orderNo"));
        fulfil(c.store, order, payTypeDesc);
        return Reply.ok(null, "支付成功");
    }

    Reply zeroPay(Call c) {
        JSONObject order = unpaidOrder(c, c.user(), c.required("orderNo", "订单不存在"));
        BigDecimal total = yuan(order.getString("totalMoney"));
        if (total != null && total.signum() > 0) {
            return Reply.fail("订单需要支付" + text(total) + "元");
        }
        fulfil(c.store, order, "");
        return Reply.ok(null, "支付成功");
    }

    // ---- the Alipay trade account ----

    Reply tradeAccountInfo(Call c) {
        return Reply.ok(c.store.find("tradeAccounts", "userId", c.user().getString("id")));
    }

    Reply sendBindTradeTicket(Call c) {
        JSONObject user = c.user();
        String phone = AccountApi.phone(c, "phone");
        if (!phone.equals(user.getString("phone"))) {
            return Reply.fail("手机号与当前账号不符");
        }
        c.store.sendTicket(phone, BIND_TRADE_TICKET);
        return Reply.ok(null, "验证码已发送");
    }

    Reply bindTradeAccount(Call c) {
        JSONObject user = c.user();
        String phone = AccountApi.phone(c, "phone");
        if (!phone.equals(user.getString("phone"))) {
            return Reply.fail("手机号与当前账号不符");
        }
        String wrong = c.store.checkTicket(phone, BIND_TRADE_TICKET, c.required("ticketNo", "请输入验证码"));
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        String realName = c.required("realName", "真实姓名不能为空");
        String accountNo = c.required("account", "支付宝账号不能为空");
        c.store.consumeTicket(phone, BIND_TRADE_TICKET);
        JSONObject account = c.store.find("tradeAccounts", "userId", user.getString("id"));
        if (account == null) {
            account = new JSONObject(true);
            account.put("userId", user.getString("id"));
            c.store.table("tradeAccounts").add(account);
        }
        account.put("account", accountNo);
        account.put("realName", realName);
        account.put("type", c.intParam("type", 0));
        return Reply.ok(account, "绑定成功");
    }

    /** The authorisation string that the Alipay SDK's AuthTask takes. */
    Reply alipayOauthSign(Call c) {
        String content = "apiname=com.alipay.account.auth&app_id=" + ALIPAY_APP_ID + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie"
                + "&sign_type=RSA2&target_id=" + c.user().getString("id") + c.store.randomHex(4);
        // As with the pay string, this sign is an MD5 of the text, whereas Alipay expects an RSA2
        // (SHA256withRSA) signature for the sign_type that the string names.
        return Reply.ok(content + "&sign=" + Store.md5(content.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** Alipay can't be asked to turn an auth code into an account here, so no code is taken. */
    Reply alipayOauthLogin(Call c) {
        c.user();
        c.required("oauthCode", "授权码不能为空");
        return Reply.fail("支付宝授权无效，请重新授权");
    }

    Reply unbindTradeAccount(Call c) {
        JSONObject account = c.store.find("tradeAccounts", "userId", c.user().getString("id"));
        if (account == null) {
            return Reply.fail("未绑定支付宝账号");
        }
        c.store.table("tradeAccounts").remove(account);
        return Reply.ok(null, "解绑成功");
    }

    // ---- withdrawals and the deposit ----

    static JSONObject withdrawal(Call c, String userId, String kind, String amount, JSONObject account) {
        JSONObject row = new JSONObject(true);
        row.put("id", c.store.nextId("withdrawals"));
        row.put("userId", userId);
        row.put("kind", kind);
        row.put("amount", amount);
        row.put("account", account.getString("account"));
        row.put("status", 0);
        row.put("createTime", c.store.now());
        c.store.table("withdrawals").add(row);
        return row;
    }

    Reply withdrawMoney(Call c) {
        JSONObject user = c.user();
        String userId = user.getString("id");
        JSONObject account = c.store.find("tradeAccounts", "userId", userId);
        if (account == null) {
            return Reply.fail("请先绑定支付宝账号");
        }
        checkTradePassword(user, c.param("tradePassword"));
        BigDecimal amount = yuan(c.required("money", "请输入金额"));
        if (amount == null || amount.signum() <= 0) {
            return Reply.fail("金额不正确");
        }
        JSONObject wallet = wallet(c.store, userId);
        BigDecimal money = yuan(wallet.getString("money"));
        if (money.compareTo(amount) < 0) {
            return Reply.fail("可用余额不足");
        }
        wallet.put("money", text(money.subtract(amount)));
        JSONObject row = withdrawal(c, userId, "money", text(amount), account);
        bill(c.store, userId, "余额提现", "提现到支付宝 " + account.getString("account") + "，审核中",
                "-" + text(amount), 4, row.getString("id"));
        return Reply.ok(null, "提现申请已提交，审核通过后到账");
    }

    /** Withdraws every bought coin (free coins stay); answers the coins left. */
    Reply withdrawCoins(Call c) {
        JSONObject user = c.user();
        String userId = user.getString("id");
        JSONObject account = c.store.find("tradeAccounts", "userId", userId);
        if (account == null) {
            return Reply.fail("请先绑定支付宝账号");
        }
        checkTradePassword(user, c.param("tradePassword"));
        JSONObject wallet = wallet(c.store, userId);
        int coins = wallet.getIntValue("monkeyCoin");
        if (coins <= 0) {
            return Reply.fail("没有可提现的猴币");
        }
        wallet.put("monkeyCoin", 0);
        String rmb = text(BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(COINS_PER_YUAN)));
        JSONObject row = withdrawal(c, userId, "coin", String.valueOf(coins), account);
        bill(c.store, userId, "猴币提现", coins + "猴币提现" + rmb + "元到支付宝 " + account.getString("account") + "，审核中",
                "-" + coins + "猴币", 5, row.getString("id"));
        return Reply.ok(String.valueOf(wallet.getIntValue("freeCoin")), "提现申请已提交，审核通过后到账");
    }

    Reply backDeposit(Call c) {
        JSONObject user = c.user();
        if (user.getIntValue("isPayDeposit") != 1) {
            return Reply.fail("未缴纳保证金");
        }
        String userId = user.getString("id");
        for (JSONObject row : c.store.table("depositBacks")) {
            if (userId.equals(row.getString("userId")) && row.getIntValue("status") == 0) {
                return Reply.fail("退还申请审核中，请耐心等待");
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("userId", userId);
        row.put("deposit", user.getIntValue("deposit"));
        row.put("status", 0);
        row.put("createTime", c.store.now());
        c.store.table("depositBacks").add(row);
        return Reply.ok(null, "退还申请已提交，审核通过后押金将退回原支付账户");
    }
}
