/*
 * Part of the stand-in server (see StandInServer): the shop's home, goods lists, search, details,
 * comments and collecting; the cart (per user under "cart"); placing orders (per user under
 * "orders", one order per seller, the orders of one checkout sharing an order number) and paying
 * them or a course (Buy/purchase); the order states 1 unpaid, 2 paid (to ship), 3 shipped, 4
 * received, with cancelling, receiving, logistics and one evaluation per order. Shipping is the
 * seller's step, which no screen of the app takes: ship(...) takes it for tests. UnionPay's test
 * order number address answers here at sim/getacptn.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.StandInServer.Failure;

public final class ShopRoutes {
    private static final String[] STATE_NAMES = {"", "待付款", "待发货", "待收货", "已完成"};

    private ShopRoutes() {
    }

    static void register(StandInServer s) {
        JsonArray comments = s.section("goods_comments");

        s.on("Shop/homePage", call -> {
            JsonArray banners = new JsonArray();
            for (JsonElement url : s.section("shop_banners")) banners.add(obj("url", url));
            return obj("unslider", banners, "category", s.section("goods_categories"));
        });
        // category is the list's kind (2 the goods of a category, 3 "guess you like": the most
        // bought first); type a category id and sid a seller id narrow it when sent
        s.on("Shop/goodsList", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement g : s.section("goods")) {
                if (AccountRoutes.matches(g.getAsJsonObject(), "category", call.param("type"))
                        && AccountRoutes.matches(g.getAsJsonObject(), "seller", call.param("sid"))) {
                    found.add(copy(g, "id", "title", "pic", "new_price", "old_price", "num"));
                }
            }
            if ("3".equals(call.param("category"))) found.sort((a, b) -> Integer.parseInt(string(b, "num")) - Integer.parseInt(string(a, "num")));
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            return list;
        });
        // SearchActivity's history is the search type 3
        s.on("Shop/goodsSearch", call -> {
            StandInServer.remember(call.user(), "3", call.param("keyword"));
            JsonArray found = new JsonArray();
            for (JsonElement g : s.section("goods")) {
                if (string(g, "title").contains(call.param("keyword"))) found.add(copy(g, "id", "title", "pic", "new_price", "old_price"));
            }
            return found;
        });
        s.on("Shop/goodsDetail", call -> {
            JsonObject user = call.user();
            JsonObject goods = goods(s, call.param("id"));
            JsonObject data = copy(goods, "id", "title", "unslider", "new_price", "old_price", "postage", "month_sale", "region", "detail", "attr");
            data.add("seller_id", goods.get("seller"));
            data.add("store_name", find(s.section("sellers"), "id", string(goods, "seller"), "店铺不存在").get("title"));
            data.addProperty("isCollect", StandInServer.owned(user, "collect_goods").contains(goods.get("id")) ? "1" : "0");
            return data;
        });
        s.on("Shop/goodsCollect", call -> {
            JsonArray collected = StandInServer.owned(call.user(), "collect_goods");
            JsonElement id = goods(s, call.param("id")).get("id");
            boolean collect = !collected.remove(id);
            if (collect) collected.add(id);
            return obj("isCollect", collect ? "1" : "0");
        });
        s.on("Shop/goodsComment", call -> StandInServer.page(AccountRoutes.children(comments, "goods", call.param("id")),
                call.intParam("page", 1), 10));

        // type 1 puts the goods in the cart (the same goods and spec add up), type 2 buys them
        // now: a cart line of its own, kept out of the cart's list, answered as the confirm screen needs
        s.on("Buy/shopping", call -> {
            JsonObject user = call.user();
            JsonObject goods = first(s.section("goods"), "id", call.param("id"));
            if (goods == null) throw new Failure(1101, "商品不存在");
            int num = call.intParam("num", 0);
            if (num < 1) throw new Failure(1102, "请选择购买数量");
            boolean now = "2".equals(call.param("type"));
            JsonArray cart = StandInServer.owned(user, "cart");
            for (JsonElement e : cart) {
                JsonObject line = e.getAsJsonObject();
                if (!now && !line.has("now") && string(line, "goods").equals(string(goods, "id")) && string(line, "attr").equals(call.param("attr"))) {
                    line.addProperty("num", line.get("num").getAsInt() + num);
                    return new JsonObject();
                }
            }
            JsonObject line = obj("cart_id", String.valueOf(s.nextId()), "goods", goods.get("id"), "attr", call.param("attr"), "num", num);
            if (now) line.addProperty("now", true);
            cart.add(line);
            if (!now) return new JsonObject();
            JsonObject address = obj("id", "");
            JsonArray addresses = StandInServer.owned(user, "addresses");
            for (JsonElement e : addresses) {
                if (string(address, "id").isEmpty() || "1".equals(string(e, "default"))) address = addressOf(e);
            }
            JsonArray lines = new JsonArray();
            lines.add(line);
            return obj("cart_id", line.get("cart_id"), "type", call.param("type"),
                    "total_price", money(Double.parseDouble(string(goods, "new_price")) * num),
                    "have_address", addresses.size() > 0 ? "1" : "0", "address", address, "have_invoice", "0",
                    "seller", bySeller(s, lines));
        });

        s.on("Cart/cartList", call -> {
            JsonArray lines = new JsonArray();
            for (JsonElement e : StandInServer.owned(call.user(), "cart")) {
                if (!e.getAsJsonObject().has("now")) lines.add(e);
            }
            // nothing is chosen ("1") when the cart opens
            JsonArray shops = bySeller(s, lines);
            for (JsonElement shop : shops) {
                shop.getAsJsonObject().addProperty("isChoosed", "1");
                for (JsonElement goods : shop.getAsJsonObject().getAsJsonArray("goods")) goods.getAsJsonObject().addProperty("isChoosed", "1");
            }
            return shops;
        });
        s.on("Cart/cartDel", call -> {
            JsonArray cart = StandInServer.owned(call.user(), "cart");
            boolean all = true;
            for (String id : call.param("ids").split(",")) all &= cart.remove(first(cart, "cart_id", id.trim()));
            return obj("status", all ? "1" : "2");
        });
        // the goods of the chosen cart lines by seller; the lines are the user's checkout until an order is placed
        s.on("Cart/flashBuy", call -> {
            JsonObject user = call.user();
            JsonArray cart = StandInServer.owned(user, "cart");
            JsonArray lines = new JsonArray();
            JsonArray ids = new JsonArray();
            for (String id : call.param("gc_ids").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject line = first(cart, "cart_id", id.trim());
                if (line == null) throw new Failure(1, "商品不存在");
                lines.add(line);
                ids.add(line.get("cart_id"));
            }
            if (lines.size() == 0) throw new Failure(1, "请选择购买的商品");
            user.add("checkout", ids);
            return obj("seller", bySeller(s, lines));
        });
        // places the order of the checkout that holds the cart line (or of the line alone)
        s.on("Buy/flashBuy", call -> {
            JsonObject user = call.user();
            JsonArray cart = StandInServer.owned(user, "cart");
            JsonObject line = first(cart, "cart_id", call.param("cart_id"));
            if (line == null) throw new Failure(1, "商品不存在");
            JsonObject address = find(StandInServer.owned(user, "addresses"), "id", call.param("address_id"), "请选择收货地址");
            JsonArray lines = new JsonArray();
            JsonArray checkout = user.has("checkout") ? user.getAsJsonArray("checkout") : new JsonArray();
            for (JsonElement id : checkout.contains(line.get("cart_id")) ? checkout : new JsonArray()) {
                if (first(cart, "cart_id", id.getAsString()) != null) lines.add(first(cart, "cart_id", id.getAsString()));
            }
            if (lines.size() == 0) lines.add(line);
            user.remove("checkout");
            String ordernum = new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.nextId();
            String orderId = null;
            for (JsonElement shop : bySeller(s, lines)) {
                double total = 0;
                int num = 0;
                for (JsonElement g : shop.getAsJsonObject().getAsJsonArray("goods")) {
                    num += g.getAsJsonObject().get("goods_num").getAsInt();
                    total += Double.parseDouble(string(g, "goods_price")) * g.getAsJsonObject().get("goods_num").getAsInt();
                }
                JsonObject order = obj("order_id", String.valueOf(s.nextId()), "ordernum", ordernum, "status", "1",
                        "seller_id", shop.getAsJsonObject().get("seller_id"), "seller_title", shop.getAsJsonObject().get("seller_name"),
                        "total_price", money(total), "num", String.valueOf(num), "goods", shop.getAsJsonObject().get("goods"),
                        "address", addressOf(address), "create_time", now());
                StandInServer.owned(user, "orders").add(order);
                if (orderId == null) orderId = string(order, "order_id");
            }
            for (JsonElement l : lines) cart.remove(l);
            return obj("order_id", orderId);
        });

        // type 2 a goods order (with the unpaid orders of its checkout), 5 a course; mode 1 WeChat,
        // 2 Alipay (both only answer the app's order to pay: nothing is paid here), 4 the balance,
        // 5 the video vouchers, 6 the courseware vouchers, each with the pay password
        s.on("Buy/purchase", call -> {
            JsonObject user = call.user();
            int mode = call.intParam("mode", 0);
            String attached = call.param("attached_id");
            JsonArray orders = new JsonArray();
            JsonObject course = null;
            double amount = 0;
            if ("2".equals(call.param("type"))) {
                JsonObject order = find(StandInServer.owned(user, "orders"), "order_id", attached, "订单不存在");
                if (!"1".equals(string(order, "status"))) throw new Failure(1, "该订单已支付");
                for (JsonElement e : StandInServer.owned(user, "orders")) {
                    if (string(e, "ordernum").equals(string(order, "ordernum")) && "1".equals(string(e, "status"))) {
                        orders.add(e);
                        amount += Double.parseDouble(string(e, "total_price"));
                    }
                }
            } else if ("5".equals(call.param("type"))) {
                JsonArray courses = s.section("courses");
                courses.addAll(s.section("lives"));
                course = find(courses, "id", attached, "课程不存在");
                if (!"1".equals(string(course, "type"))) throw new Failure(1, "该课程需用券购买");
                if (StandInServer.owned(user, "my_courses").contains(course.get("id"))) throw new Failure(1, "已购买该课程");
                amount = course.get("moneys").getAsDouble();
            } else {
                throw new Failure(1, "订单类型错误");
            }
            String title = course == null ? "购买商品" : "购买课程";
            String payment = call.param("type") + "-" + attached + "-" + s.nextId();
            if (mode == 1) {
                return obj("appid", "", "partnerid", "standin", "prepayid", "wx" + payment, "package", "Sign=WXPay",
                        "noncestr", StandInServer.md5(payment).substring(0, 16), "timestamp", (int) (System.currentTimeMillis() / 1000),
                        "sign", StandInServer.md5(payment).toUpperCase());
            }
            if (mode == 2) {
                return obj("ali_order_num", "out_trade_no=" + payment + "&total_amount=" + money(amount) + "&subject=" + title
                        + "&sign=" + StandInServer.md5(payment));
            }
            String key = mode == 4 ? "balance" : mode == 5 ? "videomoney" : mode == 6 ? "registermoney" : null;
            if (key == null) throw new Failure(1, "支付方式错误");
            if (!user.has("paypassword")) throw new Failure(1, "请先设置支付密码");
            if (!StandInServer.passwordMatches(string(user, "paypassword"), call.param("paypassword"))) throw new Failure(1, "支付密码错误");
            double left = (user.has(key) ? user.get(key).getAsDouble() : 0) - amount;
            if (left < -0.001) throw new Failure(1, mode == 4 ? "余额不足" : mode == 5 ? "视频券不足" : "课件券不足");
            if (mode == 4) {
                StandInServer.transaction(user, title, "支付", -amount);
            } else {
                user.addProperty(key, Math.round(left * 100) / 100.0);
            }
            for (JsonElement order : orders) order.getAsJsonObject().addProperty("status", "2");
            if (course != null) StandInServer.owned(user, "my_courses").add(course.get("id"));
            return new JsonObject();
        });
        // UnionPay's test server: a new transaction number for the app's payment control
        s.on("sim/getacptn", call -> new StandInServer.Plain(String.valueOf(System.currentTimeMillis()) + s.nextId()));

        // type 0 every order, 1..4 the orders in that state; the newest first
        s.on("Order/orderList", call -> {
            JsonArray orders = StandInServer.owned(call.user(), "orders");
            JsonArray found = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (!"0".equals(call.param("type")) && !string(order, "status").equals(call.param("type"))) continue;
                JsonObject o = copy(order, "order_id", "ordernum", "seller_id", "seller_title", "status", "num", "total_price");
                o.addProperty("state_name", stateName(order));
                JsonArray goods = new JsonArray();
                for (JsonElement g : order.getAsJsonArray("goods")) goods.add(copy(g, "goods_title", "goods_price", "goods_old_price", "goods_num", "goods_pic"));
                o.add("goods", goods);
                found.add(o);
            }
            return StandInServer.page(found, call.intParam("page", 1), 10);
        });
        s.on("Order/cancelOrder", call -> {
            JsonArray orders = StandInServer.owned(call.user(), "orders");
            JsonObject order = find(orders, "order_id", call.param("order_id"), "订单不存在");
            if (!"1".equals(string(order, "status"))) throw new Failure(1, "只能取消待付款的订单");
            orders.remove(order);
            return obj("status", "1");
        });
        s.on("Order/orderDetail", call -> {
            JsonObject order = find(StandInServer.owned(call.user(), "orders"), "order_id", call.param("order_id"), "订单不存在");
            JsonArray goods = new JsonArray();
            for (JsonElement g : order.getAsJsonArray("goods")) {
                JsonObject item = copy(g, "goods_title", "goods_pic", "goods_attr", "goods_price");
                item.addProperty("goods_status", stateName(order));
                goods.add(item);
            }
            JsonObject address = order.getAsJsonObject("address");
            return obj("goods", goods, "total_price", order.get("total_price"), "address_username", address.get("username"),
                    "address_mobile", address.get("mobile"), "address_info", address.get("address"));
        });
        s.on("Order/confirmCollect", call -> {
            JsonObject user = call.user();
            JsonObject order = find(StandInServer.owned(user, "orders"), "order_id", call.param("order_id"), "订单不存在");
            if (!"3".equals(string(order, "status"))) throw new Failure(1, "订单未发货");
            if (!user.has("paypassword") || !StandInServer.passwordMatches(string(user, "paypassword"), call.param("password"))) {
                throw new Failure(1, "支付密码错误");
            }
            order.addProperty("status", "4");
            return obj("status", "1");
        });
        s.on("Order/lookLogistics", call -> {
            JsonObject order = null;
            for (JsonElement e : StandInServer.owned(call.user(), "orders")) {
                if (string(e, "ordernum").equals(call.param("ordernum")) && string(e, "seller_id").equals(call.param("seller_id"))) order = e.getAsJsonObject();
            }
            if (order == null) throw new Failure(1, "订单不存在");
            if (!order.has("express_number")) throw new Failure(1, "订单未发货");
            JsonObject data = copy(order, "express_way", "express_number", "traces");
            data.add("seller_name", order.get("seller_title"));
            data.add("goods_pic", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_pic"));
            data.add("state", order.get("status"));
            return data;
        });
        // the record to evaluate is the received order
        s.on("Order/toEvaluate", call -> {
            JsonObject order = received(call.user(), call.param("record_id"));
            return obj("record_id", order.get("order_id"), "goods_pic", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_pic"));
        });
        // the evaluation becomes a comment on each of the order's goods
        s.on("Order/submitEvaluate", call -> {
            JsonObject user = call.user();
            JsonObject order = received(user, call.param("record_id"));
            if (order.has("evaluated")) throw new Failure(1, "该订单已评价");
            for (String star : new String[]{"goods_star", "pack_star", "give_star", "distributor_star"}) {
                if (call.intParam(star, 0) < 1 || call.intParam(star, 0) > 5) throw new Failure(1, "请为每一项打分");
            }
            String content = call.need("content", "请输入评价内容");
            for (JsonElement g : order.getAsJsonArray("goods")) {
                comments.add(obj("goods", g.getAsJsonObject().get("goods_id"), "nickname", user.get("nickname"),
                        "create_time", now(), "content", content, "pic", call.param("pic")));
            }
            order.addProperty("evaluated", true);
            return obj("status", "1");
        });
    }

    /**
     * The seller's step that no screen takes: ships the paid order, with its courier, number and
     * first traces. For tests (and whoever runs the stand-in by hand).
     */
    public static void ship(StandInServer s, String orderId) {
        synchronized (s) {
            for (JsonObject user : s.users.values()) {
                JsonObject order = first(StandInServer.owned(user, "orders"), "order_id", orderId);
                if (order == null) continue;
                if (!"2".equals(string(order, "status"))) throw new IllegalStateException("order " + orderId + " is not waiting to be shipped");
                order.addProperty("status", "3");
                order.addProperty("express_way", "中通快递");
                order.addProperty("express_number", "2140" + orderId);
                order.add("traces", new JsonParser().parse("[{\"AcceptStation\":\"卖家发货\",\"AcceptTime\":\"" + now()
                        + "\"},{\"AcceptStation\":\"您提交了订单\",\"AcceptTime\":\"" + string(order, "create_time") + "\"}]"));
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    /** The cart lines' goods grouped by seller, as the cart, the confirm screen and the orders read them. */
    private static JsonArray bySeller(StandInServer s, JsonArray lines) throws Failure {
        JsonArray shops = new JsonArray();
        for (JsonElement line : lines) {
            JsonObject goods = goods(s, string(line, "goods"));
            JsonObject shop = first(shops, "seller_id", string(goods, "seller"));
            if (shop == null) {
                JsonObject seller = find(s.section("sellers"), "id", string(goods, "seller"), "店铺不存在");
                shop = obj("seller_id", seller.get("id"), "seller_name", seller.get("title"), "seller_logo", seller.get("logo"),
                        "goods", new JsonArray());
                shops.add(shop);
            }
            shop.getAsJsonArray("goods").add(obj("cart_id", line.getAsJsonObject().get("cart_id"), "goods_id", goods.get("id"),
                    "goods_title", goods.get("title"), "goods_pic", goods.get("pic"), "goods_price", goods.get("new_price"),
                    "goods_old_price", goods.get("old_price"), "goods_attr", line.getAsJsonObject().get("attr"),
                    "goods_num", line.getAsJsonObject().get("num")));
        }
        return shops;
    }

    private static JsonObject goods(StandInServer s, String id) throws Failure {
        return find(s.section("goods"), "id", id, "商品不存在");
    }

    private static JsonObject received(JsonObject user, String orderId) throws Failure {
        JsonObject order = find(StandInServer.owned(user, "orders"), "order_id", orderId, "订单不存在");
        if (!"4".equals(string(order, "status"))) throw new Failure(1, "订单未完成");
        return order;
    }

    /** An address of the user's book (as the wallet keeps it) as the orders show it. */
    private static JsonObject addressOf(JsonElement a) {
        return obj("id", a.getAsJsonObject().get("id"), "username", a.getAsJsonObject().get("name"), "mobile", a.getAsJsonObject().get("mobile"),
                "address", string(a, "province") + string(a, "city") + string(a, "country") + string(a, "address"));
    }

    /** The item whose field holds the value; refused with the message when there is none. */
    private static JsonObject find(JsonArray items, String field, String value, String message) throws Failure {
        JsonObject item = first(items, field, value);
        if (item == null) throw new Failure(1, message);
        return item;
    }

    private static JsonObject first(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (string(e, field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject copy(JsonElement from, String... fields) {
        JsonObject o = new JsonObject();
        for (String field : fields) o.add(field, from.getAsJsonObject().get(field));
        return o;
    }

    /** An object of the names and values given in turn (JSON elements, strings, numbers or booleans). */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : StandInServer.GSON.toJsonTree(value));
        }
        return o;
    }

    private static String stateName(JsonObject order) {
        return STATE_NAMES[Integer.parseInt(string(order, "status"))];
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String string(JsonElement item, String field) {
        JsonElement value = item.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
