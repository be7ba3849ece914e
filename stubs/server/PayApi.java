package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's backend (see Backend): orders, payments, the wallet and
 * tickets. Alipay and WeChat Pay can't be reached: their orders stay unpaid ("0") and the reply
 * carries an order string (Alipay) or the pay parameters (WeChat) for the client's SDK. Paying
 * from the wallet is done here: it takes the amount off the balance or refuses when it is short.
 *
 * Tables: orders (tf_table[01][20180131]: v_id, v_ordersno, v_type ("1" service, "4" delay),
 * v_order_userid, v_studentid, v_classid, v_trusteeshipid, v_amount, v_state ("0" unpaid, "1"
 * paid, "2" awaiting audit, "5" refused, "6" passed), v_orderdate, v_goods, ...); recharge;
 * wallet {WALLET_ID, MONEY, USERID}; wallettrade (MyWalletModel's keys + USERID); ticket
 * (TicketModel's keys + ORGID, the centre it is for, empty for any).
 */
class PayApi {

    static void register(final Backend b) {
        final Store s = b.store;

        b.queries.put("getOrdersListByUid[20180203][001]", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.rows("orders")) {
                rows.add(view(s, o));
            }
            return r.select(rows);
        });

        b.paths.put("alipay/createOrder", r -> {
            JsonObject o = order(s, r, "0");
            // The order string holds only out_trade_no, total_amount and subject and carries no
            // signature, unlike the signed order string Alipay's app SDK needs to start a payment.
            return new Backend.Reply(null, "out_trade_no=" + Store.get(o, "v_ordersno") + "&total_amount="
                    + Store.get(o, "v_amount") + "&subject=托管服务", "ok");
        });
        b.paths.put("weiXinPay/createWxOrder", r -> wxPay(order(s, r, "0")));
        b.paths.put("alipay/walletcreateOrder", r -> {
            JsonObject o = recharge(s, r, "1");
            return new Backend.Reply(null, "out_trade_no=" + Store.get(o, "v_ordersno") + "&total_amount="
                    + Store.get(o, "v_amount") + "&subject=钱包充值", "ok");
        });
        b.paths.put("weiXinPay/createwalletWxOrder", r -> wxPay(recharge(s, r, "2")));

        b.paths.put("appwallet/payByWallet", r -> {
            String user = r.s("order_userid").isEmpty() ? r.userId : r.s("order_userid");
            JsonObject wallet = wallet(s, user);
            double amount = Double.parseDouble(r.s("amount"));
            double money = wallet.get("MONEY").getAsDouble();
            if (money < amount) {
                throw new Backend.Fail("余额不足");
            }
            boolean service = "1".equals(r.s("type"));
            JsonObject o = order(s, r, service ? "2" : "1");
            wallet.addProperty("MONEY", money - amount);
            s.add("wallettrade", Store.row("WALLETTRADE_ID", Store.newId(), "USERID", user, "TYPE", "2",
                    "PAY_TYPE", "4", "PAY_STATUS", "1", "MONEY", amount, "RECORD_SN", Store.get(o, "v_ordersno"),
                    "REMARK", service ? "购买托管服务" : "延时托管", "PAY_TIME", Store.now("yyyy-MM-dd HH:mm:ss"),
                    "FROM_UID", user, "TO_UID", "", "from_uname", "", "to_uname", "", "FETCH_TIME", "",
                    "FETCH_STATUS", "", "CHECK_TIME", "", "CHECK_STATUS", ""));
            JsonObject ticket = s.first("ticket", "INTEGRALTICKET_ID", r.s("integralticket_id"));
            if (ticket != null) {
                ticket.addProperty("EXCHANGE_TIME", Store.now("yyyy-MM-dd HH:mm:ss"));
            }
            if (service) {
                place(s, o, true);
            } else {
                s.add("delay", Store.row("v_id", Store.newId(), "v_parentid", user, "v_signtype", "1",
                        "v_studentid", r.s("consumption_userid"), "v_estimate_time", r.s("estimate_time"),
                        "v_ismeal", r.s("ismeal"), "v_amount", r.s("amount"), "v_orderid", Store.get(o, "v_id"),
                        "v_state", "1"));
            }
            return new Backend.Reply(null, "ok", "支付成功");
        });

        b.paths.put("appwallet/mywallet", r -> {
            JsonObject out = new JsonObject();
            out.add("wallet", wallet(s, r.userId));
            out.add("wallettrade", page(r, s.find("wallettrade", t -> Store.get(t, "USERID").equals(r.userId)), "PAY_TIME"));
            return out;
        });

        b.paths.put("appTicket/getValidTicket", r -> page(r, tickets(s, r.userId, true, null, null), "OVERTIME"));
        b.paths.put("appTicket/getVoidTicket", r -> page(r, tickets(s, r.userId, false, null, null), "OVERTIME"));
        b.paths.put("appTicket/getValidTicketByType", r ->
                page(r, tickets(s, r.userId, true, r.s("type"), r.s("orgid")), "OVERTIME"));
        b.paths.put("appTicket/exchangeGood", r -> {
            for (JsonObject t : tickets(s, r.userId, true, null, null)) {
                if (Store.get(t, "INTEGRALTICKET_ID").equals(r.s("INTEGRALTICKET_ID"))) {
                    s.first("ticket", "INTEGRALTICKET_ID", r.s("INTEGRALTICKET_ID"))
                            .addProperty("EXCHANGE_TIME", Store.now("yyyy-MM-dd HH:mm:ss"));
                    return null;
                }
            }
            throw new Backend.Fail("该券不可用");
        });
    }

    /** Stores an order of the request's body in the given state. */
    static JsonObject order(Store s, Req r, String state) {
        JsonElement goods = r.data.get("goodsList");
        JsonObject o = Store.row("v_id", Store.newId(), "v_ordersno", Store.now("yyyyMMddHHmmss") + (int) (Math.random() * 9000 + 1000),
                "v_type", r.s("type"), "v_order_userid", r.s("order_userid").isEmpty() ? r.userId : r.s("order_userid"),
                "v_consumption_type", r.s("consumption_type"), "v_studentid", r.s("consumption_userid"),
                "v_classid", r.s("class_id"), "v_trusteeshipid", r.s("trusteeship_id"), "v_amount", r.s("amount"),
                "v_state", state, "v_orderdate", Store.now("yyyy-MM-dd HH:mm:ss"), "v_ismeal", r.s("ismeal"),
                "v_estimate_time", r.s("estimate_time"), "v_integralticket_id", r.s("integralticket_id"),
                "v_goods", goods == null ? new JsonArray() : goods);
        return s.add("orders", o);
    }

    private static JsonObject recharge(Store s, Req r, String payType) {
        return s.add("recharge", Store.row("v_ordersno", Store.now("yyyyMMddHHmmss") + (int) (Math.random() * 9000 + 1000),
                "v_userid", r.userId, "v_amount", r.s("money"), "v_paytype", payType, "v_state", "0"));
    }

    private static JsonObject wxPay(JsonObject o) {
        // The WeChat pay parameters have fixed appid and partnerid values and an empty sign, so
        // WeChat's SDK cannot complete a real payment with them.
        return Store.row("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", Store.get(o, "v_ordersno"),
                "noncestr", Store.newId(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    /** Takes (or, with take false, gives back) the order's class place for its student. */
    static void place(Store s, JsonObject order, boolean take) {
        JsonObject student = s.first("student", "v_fid", Store.get(order, "v_studentid"));
        if (student != null) {
            student.addProperty("v_classid", take ? Store.get(order, "v_classid") : "");
            student.addProperty("v_trusteeshipid", take ? Store.get(order, "v_trusteeshipid") : "");
        }
        JsonObject c = s.first("class", "v_id", Store.get(order, "v_classid"));
        if (c != null) {
            int n = Store.get(c, "v_newpersons").isEmpty() ? 0 : Integer.parseInt(Store.get(c, "v_newpersons"));
            c.addProperty("v_newpersons", String.valueOf(Math.max(0, n + (take ? 1 : -1))));
        }
    }

    /** The goods of an order, with their names: {goodid, goodName, good_price}. */
    static List<JsonObject> goods(Store s, JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("v_goods")) {
            String id = Store.get(e.getAsJsonObject(), "goodid");
            JsonObject g = s.first("goods", "v_id", id);
            out.add(Store.row("goodid", id, "goodName", g == null ? "" : Store.get(g, "v_name"),
                    "good_price", Store.get(e.getAsJsonObject(), "good_price")));
        }
        return out;
    }

    /** An order as the order lists show it. */
    private static JsonObject view(Store s, JsonObject o) {
        JsonObject t = s.first("trusteeship", "v_id", Store.get(o, "v_trusteeshipid"));
        JsonObject st = FamilyApi.student(s, Store.get(o, "v_studentid"));
        JsonObject c = s.first("class", "v_id", Store.get(o, "v_classid"));
        boolean evaluated = !s.find("evaluation", e -> Store.get(e, "v_orderid").equals(Store.get(o, "v_id"))).isEmpty();
        List<JsonObject> goods = goods(s, o);
        StringBuilder names = new StringBuilder();
        for (JsonObject g : goods) {
            names.append(names.length() > 0 ? "," : "").append(Store.get(g, "goodName"));
        }
        return Store.row("ordersid", Store.get(o, "v_id"), "ordersNo", Store.get(o, "v_ordersno"),
                "ordersstate", evaluated ? "101" : Store.get(o, "v_state"), "orderdate", Store.get(o, "v_orderdate"),
                "amount", Store.get(o, "v_amount"), "orderTotalPrice", Store.get(o, "v_amount"),
                "is_evaluate", evaluated ? "已评价" : "未评价", "trusteeshipID", Store.get(o, "v_trusteeshipid"),
                "trusteeshipName", t == null ? "" : Store.get(t, "v_name"),
                "trusteeshipAddress", t == null ? "" : Store.get(t, "v_address"),
                "trusteeshipUrl", t == null ? "" : Store.get(t, "v_iconurl"), "iconUrl", t == null ? "" : Store.get(t, "v_iconurl"),
                "isafternoon_care", t == null ? "" : Store.get(t, "v_isafternoon_care"),
                "isnight_care", t == null ? "" : Store.get(t, "v_isnight_care"),
                "class", c == null ? "" : Store.get(c, "v_name"), "consumptionName", Store.get(st, "name"),
                "orderUserId", Store.get(o, "v_order_userid"), "consumption_Type", Store.get(o, "v_consumption_type"),
                "consumption_userid", Store.get(o, "v_studentid"), "goodList", Req.array(goods), "goodStr", names.toString());
    }

    /** A user's wallet, made with a balance of 0 when missing. */
    static JsonObject wallet(Store s, String user) {
        JsonObject w = s.first("wallet", "USERID", user);
        return w != null ? w : s.add("wallet", Store.row("WALLET_ID", Store.newId(), "MONEY", 0, "USERID", user));
    }

    /** A user's tickets: the valid ones (unused, not past OVERTIME) or the rest; ISOUTTIME set. */
    private static List<JsonObject> tickets(Store s, String user, boolean valid, String type, String org) {
        String today = Store.now("yyyy-MM-dd");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.find("ticket", x -> Store.get(x, "USERID").equals(user))) {
            boolean expired = Store.get(t, "OVERTIME").compareTo(today) < 0;
            t.add("ISOUTTIME", new JsonPrimitive(expired ? 1 : 0));
            boolean ok = !expired && Store.get(t, "EXCHANGE_TIME").isEmpty();
            if (ok == valid && (type == null || Store.get(t, "TYPE").equals(type))
                    && (org == null || Store.get(t, "ORGID").isEmpty() || Store.get(t, "ORGID").equals(org))) {
                out.add(t);
            }
        }
        return out;
    }

    /** A page (pageIndex, pageSize of the body) of rows, newest first by a column. */
    private static JsonArray page(Req r, List<JsonObject> rows, String column) {
        JsonObject q = new JsonObject();
        q.addProperty("isPage", true);
        q.addProperty("pageIndex", r.s("pageIndex").isEmpty() ? "1" : r.s("pageIndex"));
        q.addProperty("pageSize", r.s("pageSize").isEmpty() ? "10" : r.s("pageSize"));
        JsonObject orders = new JsonObject();
        orders.addProperty(column, false);
        q.add("orders", orders);
        return Req.array(Store.select(rows, q));
    }
}
