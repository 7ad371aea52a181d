/*
 * Stand-in for the app's backend server (see StubServer): the messaging area's endpoints besides
 * the IM service (NimApi). Gifts given in chat (a gift costs the giver its price in coins, which
 * the receiver gets; coins are those of the wallet, see WalletApi: free coins are spent first and
 * reach the receiver as free coins, and each side gets a bill) and the answer to an agency's invitation
 * that reaches a teacher as a system message (table agencyRequests: id, agencyId, teacherId,
 * status 0 waiting / 1 agreed).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MessagingApi implements Api {

    static final String GIFTS = "gifts";
    static final String GIFT_RECORDS = "giftRecords";
    static final String AGENCY_REQUESTS = "agencyRequests";
    /** The bills' type of a gift given or received (beside WalletApi's order and withdrawal types). */
    static final int BILL_GIFT = 7;

    @Override
    public void register(Router r) {
        r.v1("gift/all", this::gifts);
        r.v1("gift/give", this::give);
        r.v1("teacher/processAgencyAddRequest", this::processAgencyAddRequest);
    }

    private static JSONObject gift(Store store, JSONObject row) {
        JSONObject gift = new JSONObject(true);
        gift.put("id", row.getString("id"));
        gift.put("name", row.getString("name"));
        String key = row.getString("imageKey");
        gift.put("imageUrl", key == null ? "" : store.publicFileUrl(key));
        gift.put("monkeyCoin", row.getIntValue("monkeyCoin"));
        return gift;
    }

    Reply gifts(Call c) {
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject row : c.store.table(GIFTS)) {
            gifts.add(gift(c.store, row));
        }
        return Reply.ok(gifts);
    }

    Reply give(Call c) {
        JSONObject me = c.user();
        JSONObject gift = c.store.find(GIFTS, "id", c.required("giftId", "请选择礼物"));
        if (gift == null) {
            return Reply.fail("礼物不存在");
        }
        JSONObject receiver = c.store.userById(c.required("teacherId", "请选择赠送对象"));
        if (receiver == null) {
            return Reply.fail("赠送对象不存在");
        }
        if (receiver.getString("id").equals(me.getString("id"))) {
            return Reply.fail("不能给自己赠送礼物");
        }
        int price = gift.getIntValue("monkeyCoin");
        JSONObject wallet = WalletApi.wallet(c.store, me.getString("id"));
        int free = wallet.getIntValue("freeCoin");
        int bought = wallet.getIntValue("monkeyCoin");
        if (free + bought < price) {
            return Reply.fail("猴币不足");
        }
        int fromFree = Math.min(free, price);
        wallet.put("freeCoin", free - fromFree);
        wallet.put("monkeyCoin", bought - (price - fromFree));
        JSONObject theirs = WalletApi.wallet(c.store, receiver.getString("id"));
        theirs.put("freeCoin", theirs.getIntValue("freeCoin") + fromFree);
        theirs.put("monkeyCoin", theirs.getIntValue("monkeyCoin") + price - fromFree);
        JSONObject record = new JSONObject(true);
        record.put("id", c.store.nextId(GIFT_RECORDS));
        record.put("giftId", gift.getString("id"));
        record.put("fromId", me.getString("id"));
        record.put("toId", receiver.getString("id"));
        record.put("monkeyCoin", price);
        record.put("createTime", c.store.now());
        c.store.table(GIFT_RECORDS).add(record);
        WalletApi.bill(c.store, me.getString("id"), "赠送礼物", "赠送" + receiver.getString("nickName") + gift.getString("name"),
                "-" + price + "猴币", BILL_GIFT, record.getString("id"));
        WalletApi.bill(c.store, receiver.getString("id"), "收到礼物", me.getString("nickName") + "赠送的" + gift.getString("name"),
                "+" + price + "猴币", BILL_GIFT, record.getString("id"));
        return Reply.ok(null, "赠送成功");
    }

    /** Only the invited teacher answers, once; agreeing makes the teacher one of the agency's. */
    Reply processAgencyAddRequest(Call c) {
        JSONObject me = c.user();
        JSONObject request = c.store.find(AGENCY_REQUESTS, "id", c.required("requestId", "请求不存在"));
        if (request == null || !me.getString("id").equals(request.getString("teacherId"))) {
            return Reply.fail("请求不存在");
        }
        if (request.getIntValue("status") != 0) {
            return Reply.fail("该邀请已处理");
        }
        if (!"true".equals(c.param("agree"))) {
            request.put("status", 2);
            return Reply.ok(null, "已拒绝");
        }
        request.put("status", 1);
        me.put("agencyId", request.getString("agencyId"));
        return Reply.ok(null, "已同意加入机构");
    }
}
