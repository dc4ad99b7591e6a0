/*
 * Part of the stand-in server (see StandInServer): the paths of the wallet screens (addresses,
 * invoices, balance, recharge cards and vouchers).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import standin.StandInServer.Failure;

/**
 * Registers the wallet routes on a StandInServer; the server runs each one while holding its lock.
 * Most routes first resolve the caller through call.user() and then read or edit lists kept on
 * that user's JSON object, which owned() creates on first use. A lookup by id goes through find(),
 * which refuses a missing item with code 1. The used recharge card numbers and voucher codes are
 * kept in sets captured by the lambdas, so they last as long as this server and are shared by all
 * users. The amount still open for invoicing is the whole-yuan total of "支付" transactions, less
 * the amounts already applied for.
 */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StandInServer s) {
        s.on("Address/addressList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : StandInServer.owned(call.user(), "addresses")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", a.get("id"));
                row.add("name", a.get("name"));
                row.add("mobile", a.get("mobile"));
                row.addProperty("address", a.get("province").getAsString() + a.get("city").getAsString()
                        + a.get("country").getAsString() + a.get("address").getAsString());
                row.addProperty("checked", "1".equals(a.get("default").getAsString()));
                list.add(row);
            }
            return list;
        });
        s.on("Address/addressFind", call -> {
            JsonObject a = find(StandInServer.owned(call.user(), "addresses"), call.param("id"), "地址不存在");
            JsonObject data = a.deepCopy();
            for (String level : new String[]{"province", "city", "country"}) {
                JsonObject named = new JsonObject();
                named.add("name", a.get(level));
                data.add(level, named);
            }
            return data;
        });
        s.on("Address/addressEdit", call -> {
            JsonArray addresses = StandInServer.owned(call.user(), "addresses");
            JsonObject a = call.param("id").isEmpty() ? new JsonObject() : find(addresses, call.param("id"), "地址不存在");
            a.addProperty("name", call.need("name", "姓名不能为空"));
            a.addProperty("mobile", call.need("mobile", "手机号不能为空"));
            a.addProperty("province", call.need("province_id", "请选择省"));
            a.addProperty("city", call.need("city_id", "请选择市"));
            a.addProperty("country", call.need("country_id", "请选择区"));
            a.addProperty("address", call.need("address", "请输入完整信息"));
            a.addProperty("zipcode", call.param("zipcode"));
            if (!a.has("id")) {
                a.addProperty("id", String.valueOf(s.nextId()));
                a.addProperty("default", "2");
                addresses.add(a);
            }
            if (call.intParam("defaults", 2) == 1) {
                setDefault(addresses, a);
            } else {
                a.addProperty("default", "2");
            }
            return new JsonObject();
        });
        s.on("Address/setDefault", call -> {
            JsonArray addresses = StandInServer.owned(call.user(), "addresses");
            setDefault(addresses, find(addresses, call.param("id"), "地址不存在"));
            return new JsonObject();
        });
        s.on("Address/addressDel", call -> {
            JsonArray addresses = StandInServer.owned(call.user(), "addresses");
            addresses.remove(find(addresses, call.param("id"), "地址不存在"));
            return new JsonObject();
        });
        s.on("Address/getRegion", call -> {
            JsonArray list = new JsonArray();
            String parent = call.param("id").isEmpty() ? "0" : call.param("id");
            for (JsonElement e : AccountRoutes.children(s.section("regions"), "parent", parent)) {
                JsonObject row = new JsonObject();
                row.add("id", e.getAsJsonObject().get("id"));
                row.add("name", e.getAsJsonObject().get("title"));
                list.add(row);
            }
            return list;
        });

        s.on("Invoice/invoiceList", call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : StandInServer.owned(user, "invoices")) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "title", "idennumber", "type"}) row.add(field, e.getAsJsonObject().get(field));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            long money = invoiceable(user);
            data.addProperty("money", money > 0 ? String.valueOf(money) : "");
            data.add("list", list);
            return data;
        });
        s.on("Invoice/invoiceFind", call -> find(StandInServer.owned(call.user(), "invoices"), call.param("id"), "发票信息不存在"));
        s.on("Invoice/invoiceEdit", call -> {
            // a user keeps one title of each type (1 personal, 2 enterprise): saving one again edits it
            JsonArray invoices = StandInServer.owned(call.user(), "invoices");
            String type = call.param("type");
            if (!"1".equals(type) && !"2".equals(type)) throw new Failure(1, "发票类型错误");
            String title = call.need("title", "发票抬头不能为空");
            JsonObject invoice = null;
            for (JsonElement e : invoices) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) invoice = e.getAsJsonObject();
            }
            if (invoice == null) {
                invoice = new JsonObject();
                invoice.addProperty("id", String.valueOf(s.nextId()));
                invoice.addProperty("type", type);
                invoices.add(invoice);
            }
            invoice.addProperty("title", title);
            for (String field : new String[]{"idennumber", "address", "mobile", "opening_bank", "bank_account", "subject", "remark"}) {
                invoice.addProperty(field, call.param(field));
            }
            return new JsonObject();
        });
        s.on("Invoice/invoiceDel", call -> {
            JsonArray invoices = StandInServer.owned(call.user(), "invoices");
            invoices.remove(find(invoices, call.param("id"), "发票信息不存在"));
            JsonObject data = new JsonObject();
            data.addProperty("status", "1");
            return data;
        });
        s.on("Invoice/applyInvoice", call -> {
            JsonObject user = call.user();
            JsonObject invoice = find(StandInServer.owned(user, "invoices"), call.param("invoice_id"), "请选择发票抬头");
            JsonObject address = find(StandInServer.owned(user, "addresses"), call.param("address_id"), "请选择收货地址");
            long money = invoiceable(user);
            if (money <= 0) throw new Failure(1, "暂无可开票金额");
            JsonObject application = new JsonObject();
            application.add("title", invoice.get("title"));
            application.add("mobile", address.get("mobile"));
            application.addProperty("region", String.valueOf(money));
            StandInServer.owned(user, "invoice_applications").add(application);
            return new JsonObject();
        });
        s.on("PersonalCenter/invoice", call -> StandInServer.owned(call.user(), "invoice_applications"));

        s.on("PersonalCenter/balance", call -> money(StandInServer.balance(call.user())));
        s.on("PersonalCenter/myAssets", call -> {
            JsonObject user = call.user();
            JsonObject data = cash(user);
            data.addProperty("money", money(StandInServer.balance(user)));
            return data;
        });
        s.on("PersonalCenter/transactionRecord", call -> {
            JsonArray records = StandInServer.owned(call.user(), "transactions");
            JsonArray newestFirst = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) newestFirst.add(records.get(i));
            return StandInServer.page(newestFirst, call.intParam("page", 1), 10);
        });
        s.on("Recharge/getMoneyList", call -> s.section("recharge_moneys"));
        s.on("Recharge/immediatelyRecharge", call -> {
            call.user();
            // any positive amount: the shop's Alipay payment recharges the order's amount too
            try {
                if (Double.parseDouble(call.param("quota")) <= 0) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw new Failure(1, "请选择充值金额");
            }
            // the order stays unpaid: only the payment apps could pay it, and none answers here
            String order = "RC" + s.nextId();
            JsonObject data = new JsonObject();
            if ("1".equals(call.param("type"))) {
                data.addProperty("partnerid", "standin");
                data.addProperty("prepayid", "wx" + order);
                data.addProperty("noncestr", order);
                data.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("sign", StandInServer.md5(order).toUpperCase());
            } else {
                data.addProperty("ali_order_num", "out_trade_no=" + order + "&total_amount=" + call.param("quota")
                        + "&subject=余额充值&sign=" + StandInServer.md5(order));
            }
            return data;
        });
        Set<String> usedCards = new HashSet<>();
        s.on("Recharge/rechargeCard", call -> {
            JsonObject user = call.user();
            for (JsonElement e : s.section("recharge_cards")) {
                JsonObject card = e.getAsJsonObject();
                if (card.get("number").getAsString().equals(call.param("number"))
                        && card.get("password").getAsString().equals(call.param("password"))) {
                    if (!usedCards.add(call.param("number"))) throw new Failure(1, "该充值卡已使用");
                    StandInServer.transaction(user, "充值卡充值", "充值", card.get("value").getAsDouble());
                    return new JsonObject();
                }
            }
            throw new Failure(1, "卡号或密码错误");
        });
        s.on("PersonalCenter/cash", call -> cash(call.user()));
        Set<String> usedCodes = new HashSet<>();
        s.on("PersonalCenter/excash", call -> {
            JsonObject user = call.user();
            String code = call.need("kiss", "请输入兑换码");
            for (JsonElement e : s.section("voucher_codes")) {
                JsonObject voucher = e.getAsJsonObject();
                if (voucher.get("code").getAsString().equalsIgnoreCase(code)) {
                    if (!usedCodes.add(voucher.get("code").getAsString())) throw new Failure(1, "该兑换码已使用");
                    for (String kind : new String[]{"videomoney", "registermoney"}) {
                        user.addProperty(kind, amount(user, kind) + voucher.get(kind).getAsDouble());
                    }
                    return null;
                }
            }
            throw new Failure(1, "兑换码无效");
        });
    }

    /** The user's video and registration voucher amounts, as VoucherBean reads them. */
    static JsonObject cash(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("videomoney", money(amount(user, "videomoney")));
        data.addProperty("registermoney", money(amount(user, "registermoney")));
        return data;
    }

    static double amount(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsDouble() : 0;
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** What the user paid (whole yuan) less what was invoiced already. */
    static long invoiceable(JsonObject user) {
        double paid = 0;
        for (JsonElement e : StandInServer.owned(user, "transactions")) {
            JsonObject record = e.getAsJsonObject();
            if ("支付".equals(record.get("gtype").getAsString())) {
                paid += Math.abs(Double.parseDouble(record.get("moneys").getAsString().replace("+", "")));
            }
        }
        long money = (long) paid;
        for (JsonElement e : StandInServer.owned(user, "invoice_applications")) {
            money -= Long.parseLong(e.getAsJsonObject().get("region").getAsString());
        }
        return money;
    }

    /** The item of the list with that id; refused with the message when there is none. */
    static JsonObject find(JsonArray items, String id, String message) throws Failure {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Failure(1, message);
    }

    /** Makes the address the user's only default one. */
    static void setDefault(JsonArray addresses, JsonObject chosen) {
        for (JsonElement e : addresses) e.getAsJsonObject().addProperty("default", "2");
        chosen.addProperty("default", "1");
    }
}
