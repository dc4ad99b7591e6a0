/*
 * Part of the stand-in server (see StandInServer): the paths of the happy screens: the tab's
 * banner and projects, camps and holiday activities by province and city, their details, the
 * holiday search and the sign-ups (kept per user under "enlists").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.StandInServer.Failure;

final class HappyRoutes {
    /** Items a page of the holiday lists. */
    static final int PAGE = 4;
    /** The search type that VacationSearchActivity's history (Search/searchList) asks for. */
    static final String SEARCH_TYPE = "4";

    private HappyRoutes() {
    }

    static void register(StandInServer s) {
        s.on("Vacationad/wheel", call -> AccountRoutes.children(s.section("wheel"), "type", call.param("type")));
        s.on("Vacationad/navigation", call -> s.section("navigation"));
        s.on("Vacationad/viceProvinceList", call -> AccountRoutes.children(s.section("regions"), "parent", "0"));
        s.on("Vacationad/viceCityList", call -> AccountRoutes.children(s.section("regions"), "parent",
                call.need("province_id", "请选择省份")));
        s.on("Vacationad/encampmentList", call -> StandInServer.page(inPlace(s.section("camps"), call),
                call.intParam("page", 1), PAGE));
        s.on("Vacationad/viceNewActivity", call -> {
            // the newest holiday activities of the place
            List<JsonElement> found = new ArrayList<>();
            inPlace(s.section("vacations"), call).forEach(found::add);
            found.sort((a, b) -> string(b, "create_time").compareTo(string(a, "create_time")));
            return StandInServer.page(array(found), 1, PAGE);
        });
        s.on("Vacationad/vacationList", call -> {
            List<JsonElement> found = new ArrayList<>();
            AccountRoutes.children(s.section("vacations"), "type", call.param("type")).forEach(found::add);
            // data type 2 is the hot list, the most visited first
            if ("2".equals(call.param("data_type"))) {
                found.sort((a, b) -> Integer.parseInt(string(b, "click")) - Integer.parseInt(string(a, "click")));
            }
            return StandInServer.page(array(found), call.intParam("page", 1), PAGE);
        });
        s.on("Vacationad/vacationDetails", call -> {
            JsonObject user = call.user();
            JsonObject item = find(s, call.param("vacationid"));
            item.addProperty("status", status(s, user, item));
            item.addProperty("content", s.page("vacation" + string(item, "id"), string(item, "title"), string(item, "content")));
            return item;
        });
        s.on("Vacationad/enlist", call -> {
            JsonObject user = call.user();
            JsonObject item = find(s, call.param("aid"));
            String name = call.need("name", "请输入姓名");
            String mobile = call.need("mobile", "请输入手机号");
            if ("3".equals(status(s, user, item))) throw new Failure(1, "报名已截止");
            if (enlisted(s, null, item, mobile)) throw new Failure(1, "该手机号已报名此活动");
            JsonObject enlist = new JsonObject();
            for (String field : new String[]{"type", "aid", "email", "address", "is_invoice", "invoice_name", "invoice_nsnum",
                    "invoice_subject", "invoice_obank", "invoice_aphone", "invoice_kpnum", "invoice_price", "invoice_total", "content"}) {
                enlist.addProperty(field, call.param(field));
            }
            enlist.addProperty("name", name);
            enlist.addProperty("mobile", mobile);
            StandInServer.owned(user, "enlists").add(enlist);
            return null;
        });
        s.on("Search/vacationSearch", call -> {
            JsonObject user = call.user();
            String title = call.param("title");
            StandInServer.remember(user, SEARCH_TYPE, title);
            JsonArray found = new JsonArray();
            for (JsonElement item : s.section("vacations")) {
                if (string(item, "title").contains(title)) found.add(item);
            }
            return StandInServer.page(found, call.intParam("spage", 1), call.intParam("pagenum", 10));
        });
    }

    /** The items of the province_id and city_id the call names (an empty one matches all). */
    static JsonArray inPlace(JsonArray items, StandInServer.Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            if (AccountRoutes.matches(item.getAsJsonObject(), "province", call.param("province_id"))
                    && AccountRoutes.matches(item.getAsJsonObject(), "city", call.param("city_id"))) {
                found.add(item);
            }
        }
        return found;
    }

    /** A holiday activity or a camp by id (the ids of both are distinct). */
    static JsonObject find(StandInServer s, String id) throws Failure {
        JsonArray all = s.section("vacations");
        all.addAll(s.section("camps"));
        for (JsonElement item : all) {
            if (string(item, "id").equals(id)) return item.getAsJsonObject();
        }
        throw new Failure(1, "活动不存在");
    }

    /** "2" once the user signed up, "3" after the sign-up deadline, else "1". */
    static String status(StandInServer s, JsonObject user, JsonObject item) {
        if (enlisted(s, user, item, null)) return "2";
        return string(item, "betime").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0 ? "3" : "1";
    }

    /** Whether the user (any user when null) signed up for the item, with the mobile when one is given. */
    static boolean enlisted(StandInServer s, JsonObject user, JsonObject item, String mobile) {
        for (JsonObject each : s.users.values()) {
            if (user != null && each != user || !each.has("enlists")) continue;
            for (JsonElement enlist : each.getAsJsonArray("enlists")) {
                if (string(enlist, "aid").equals(string(item, "id")) && (mobile == null || string(enlist, "mobile").equals(mobile))) {
                    return true;
                }
            }
        }
        return false;
    }

    static String string(JsonElement item, String field) {
        JsonElement value = item.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray array(List<JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
