/*
 * Part of the stand-in server (see StandInServer): the education tab's lists and filters, course
 * details and lesson purchases with vouchers, the user's courses and collections, searches with
 * their history, followed experts, live tokens, and the live platform's login, which answers
 * here at live/mobile/login_v2.php (LiveNativeActivity's address is the setting qizx.liveLoginUrl).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer.Failure;

final class EducationRoutes {
    /** Course fields and the names the beans read them under (course lists, details, collections). */
    private static final String[][] FIELDS = {{"id", "id"}, {"title", "title"}, {"pic", "pic"}, {"author", "author"},
            {"author", "name"}, {"author", "auther"}, {"author", "teacher"}, {"classhour", "classhour"},
            {"duration", "duration"}, {"moneys", "moneys"}, {"moneys", "price"}, {"numbers", "numbers"},
            {"numbers", "number"}, {"numbers", "volume"}, {"share_num", "share_num"}, {"type", "type"},
            {"is_playback", "is_playback"}};
    /** The filter fields that the education tab sends, each matched against a course's tags. */
    private static final String[] FILTERS = {"childname", "coursename", "gradename", "colligatename", "mstyle"};

    private EducationRoutes() {
    }

    static void register(StandInServer s) {
        // live logins granted by Anchor/getToken, by room id and user key
        Map<String, JsonObject> grants = new HashMap<>();

        s.on("Indexlication/screen", call -> {
            JsonElement items = s.catalogue.getAsJsonObject("screens").get(call.param("type"));
            return items == null ? new JsonArray() : items;
        });
        // type 4 the recommended courses, 3 recorded ones, 1 lives, 2 coursewares
        s.on("Indexlication/recommend", call -> {
            String type = call.param("type");
            JsonArray found = new JsonArray();
            for (JsonElement c : all(s)) {
                JsonObject course = c.getAsJsonObject();
                if ("4".equals(type) ? course.has("recommend") : category(course).equals(tabCategory(type))) found.add(item(course));
            }
            return found;
        });
        // types 1/4 lives, 2/5 coursewares, 3 recorded courses, 6 any; the filter fields sent narrow them by tag
        s.on("Indexlication/liveStreaming", call -> {
            String type = call.param("type");
            JsonArray found = new JsonArray();
            for (JsonElement c : all(s)) {
                JsonObject course = c.getAsJsonObject();
                boolean match = "6".equals(type) || category(course).equals(tabCategory(type));
                for (String filter : FILTERS) {
                    if (!call.param(filter).isEmpty()) match &= course.getAsJsonArray("tags").contains(new JsonPrimitive(call.param(filter)));
                }
                if (match) found.add(item(course));
            }
            return found;
        });

        s.on("Search/searchList", call -> {
            JsonObject data = new JsonObject();
            data.add("history", StandInServer.history(call.user(), call.param("type")));
            JsonElement hot = s.catalogue.getAsJsonObject("search_hot").get(call.param("type"));
            data.add("hot", hot == null ? new JsonArray() : hot);
            return data;
        });
        s.on("Search/cleanSearchRecord", call -> {
            JsonArray history = StandInServer.history(call.user(), call.param("type"));
            while (history.size() > 0) history.remove(0);
            return new JsonObject();
        });
        // the education search screen keeps its history as type 2
        s.on("Search/onlineEducationSearch", call -> {
            JsonObject user = call.user();
            String title = call.need("title", "请输入");
            StandInServer.remember(user, "2", title);
            JsonArray found = new JsonArray();
            for (JsonElement c : all(s)) {
                if (c.getAsJsonObject().get("title").getAsString().contains(title)) found.add(item(c.getAsJsonObject()));
            }
            return StandInServer.page(found, call.intParam("spage", 1), call.intParam("pagenum", 10));
        });
        // the study activities of the type (1 on the activity search screen) by title, shaped as SearchIndexBean
        s.on("Search/searchIndex", call -> {
            JsonObject user = call.user();
            String title = call.param("title");
            StandInServer.remember(user, call.param("type"), title);
            JsonArray found = new JsonArray();
            for (JsonElement v : s.section("vacations")) {
                JsonObject camp = v.getAsJsonObject();
                if (!camp.get("type").getAsString().equals(call.param("type")) || !camp.get("title").getAsString().contains(title)) continue;
                JsonObject o = new JsonObject();
                o.add("uid", camp.get("id"));
                o.add("pic", camp.get("pic"));
                o.add("nickname", camp.get("title"));
                o.add("field", camp.get("click"));
                o.add("content", camp.get("content"));
                found.add(o);
            }
            return StandInServer.page(found, call.intParam("spage", 1), call.intParam("pagenum", 10));
        });

        s.on("Online/courseDetail", call -> {
            call.user();
            JsonObject course = find(s, call.param("id"));
            JsonObject data = item(course);
            data.add("course_id", course.get("id"));
            String page = s.page("course" + course.get("id").getAsString(), course.get("title").getAsString(), course.get("intro").getAsString());
            data.addProperty("content", page);
            data.addProperty("share_url", page);
            JsonArray lessons = new JsonArray();
            for (JsonElement id : course.has("lessons") ? course.getAsJsonArray("lessons") : new JsonArray()) {
                JsonObject lesson = new JsonObject();
                lesson.add("id", id);
                lesson.add("name", find(s, id.getAsString()).get("title"));
                lessons.add(lesson);
            }
            data.add("list", lessons);
            return data;
        });
        // a lesson priced in courseware vouchers (type 2) or video vouchers (type 3), bought once
        s.on("Online/buyCourse", call -> {
            JsonObject user = call.user();
            JsonObject course = find(s, call.param("course_id"));
            JsonArray mine = StandInServer.owned(user, "my_courses");
            if (mine.contains(course.get("id"))) throw new Failure(1, "已购买该课程");
            String type = course.get("type").getAsString();
            String key = "2".equals(type) ? "registermoney" : "3".equals(type) ? "videomoney" : null;
            if (key == null) throw new Failure(1, "该课程需支付购买");
            double left = (user.has(key) ? user.get(key).getAsDouble() : 0) - course.get("moneys").getAsDouble();
            if (left < 0) throw new Failure(1, "2".equals(type) ? "课件券不足" : "视频券不足");
            user.addProperty(key, left);
            mine.add(course.get("id"));
            return item(course);
        });

        // type 1 recorded courses, 2 lives, 3 coursewares, of those the user bought
        s.on("MyCourse/courseList", call -> StandInServer.page(
                mine(s, StandInServer.owned(call.user(), "my_courses"), call.param("type")), call.intParam("page", 1), 10));
        s.on("MyCourse/seriesCourse", call -> {
            call.user();
            JsonObject course = find(s, call.param("course_id"));
            JsonArray series = new JsonArray();
            for (JsonElement id : course.has("lessons") ? course.getAsJsonArray("lessons") : new JsonArray()) {
                series.add(item(find(s, id.getAsString())));
            }
            if (series.size() == 0) series.add(item(course));
            return series;
        });
        // type 1 recorded courses, 2 lives, 3 coursewares, 4 goods, of those the user collected
        s.on("PersonalCenter/collection", call -> {
            JsonObject user = call.user();
            JsonArray found;
            if ("4".equals(call.param("type"))) {
                found = new JsonArray();
                JsonArray collected = StandInServer.owned(user, "collect_goods");
                for (JsonElement g : s.section("goods")) {
                    JsonObject goods = g.getAsJsonObject();
                    if (!collected.contains(goods.get("id"))) continue;
                    JsonObject o = new JsonObject();
                    for (String field : new String[]{"id", "pic", "title"}) o.add(field, goods.get(field));
                    o.add("price", goods.get("new_price"));
                    found.add(o);
                }
            } else {
                found = mine(s, StandInServer.owned(user, "collect_courses"), call.param("type"));
            }
            return StandInServer.page(found, call.intParam("page", 1), 10);
        });

        s.on("Anchor/getToken", call -> {
            call.user();
            JsonObject course = find(s, call.param("course_id"));
            JsonObject grant = new JsonObject();
            grant.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            grant.add("title", course.get("title"));
            grant.add("logo", course.get("pic"));
            JsonObject data = new JsonObject();
            data.add("course_id", course.has("room") ? course.get("room") : course.get("id"));
            data.addProperty("access_token", grant.get("access_token").getAsString());
            data.addProperty("user_key", UUID.randomUUID().toString().substring(0, 8));
            grants.put(data.get("course_id").getAsString() + ":" + data.get("user_key").getAsString(), grant);
            return data;
        });
        // the live platform's login (type 4 live, which needs a nickname; 5 playback), from a key Anchor/getToken gave
        s.on("live/mobile/login_v2.php", call -> {
            JsonObject grant = grants.get(call.param("id") + ":" + call.param("password"));
            if (grant == null) throw new Failure(1, "直播信息有误");
            if ("4".equals(call.param("type"))) call.need("nickname", "昵称不能为空");
            return grant;
        });

        s.on("Follow/expertList", call -> {
            JsonArray follows = StandInServer.owned(call.user(), "follows");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.section("experts")) {
                JsonObject expert = e.getAsJsonObject();
                if (!follows.contains(expert.get("id"))) continue;
                JsonObject o = new JsonObject();
                o.add("id", expert.get("id"));
                o.add("pic", expert.get("pic"));
                o.add("name", expert.get("nickname"));
                o.add("content", expert.get("intro"));
                found.add(o);
            }
            return found;
        });
        // follows the expert, or unfollows one already followed; is_follow "1" followed, "2" not
        s.on("Follow/followExpert", call -> {
            JsonArray follows = StandInServer.owned(call.user(), "follows");
            JsonElement id = expert(s, call.param("id")).get("id");
            if (!follows.remove(id)) follows.add(id);
            JsonObject data = new JsonObject();
            data.addProperty("is_follow", follows.contains(id) ? "1" : "2");
            return data;
        });
        s.on("Follow/expertHomepage", call -> {
            JsonObject user = call.user();
            JsonObject expert = expert(s, call.param("id"));
            JsonObject page = s.catalogue.getAsJsonObject("expert_pages").getAsJsonObject(call.param("id"));
            int fans = expert.get("fans").getAsInt();
            for (JsonObject u : s.users.values()) {
                if (StandInServer.owned(u, "follows").contains(expert.get("id"))) fans++;
            }
            JsonObject info = new JsonObject();
            info.add("pic", expert.get("pic"));
            info.add("name", expert.get("nickname"));
            info.add("sex", expert.get("sex"));
            info.add("region", expert.get("region"));
            info.addProperty("fans", String.valueOf(fans));
            info.add("follow", page.get("follow"));
            info.addProperty("is_follow", StandInServer.owned(user, "follows").contains(expert.get("id")) ? "1" : "2");
            info.add("user_con", expert.get("intro"));
            info.add("course_con", page.get("course_con"));
            JsonArray pics = new JsonArray();
            for (JsonElement pic : page.getAsJsonArray("pics")) {
                JsonObject o = new JsonObject();
                o.add("pic", pic);
                pics.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("userinfo", info);
            data.add("list", pics);
            return data;
        });
    }

    /** Courses and lives, in catalogue order. */
    private static JsonArray all(StandInServer s) {
        JsonArray all = s.section("courses");
        all.addAll(s.section("lives"));
        return all;
    }

    private static JsonObject find(StandInServer s, String id) throws Failure {
        for (JsonElement c : all(s)) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        throw new Failure(1, "课程不存在");
    }

    private static JsonObject expert(StandInServer s, String id) throws Failure {
        for (JsonElement e : s.section("experts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Failure(1, "专家不存在");
    }

    /** 1 recorded course, 2 live, 3 courseware. */
    private static String category(JsonObject course) {
        return course.get("category").getAsString();
    }

    /** The education tab's codes: 1/4 lives, 2/5 coursewares, 3/6 recorded courses. */
    private static String tabCategory(String type) {
        return "1".equals(type) || "4".equals(type) ? "2" : "2".equals(type) || "5".equals(type) ? "3" : "1";
    }

    /** The courses of the ids (in the user's order) of the category. */
    private static JsonArray mine(StandInServer s, JsonArray ids, String category) throws Failure {
        JsonArray found = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject course = find(s, id.getAsString());
            if (category(course).equals(category)) found.add(item(course));
        }
        return found;
    }

    /** The course under the field names that the course beans read. */
    private static JsonObject item(JsonObject course) {
        JsonObject o = new JsonObject();
        for (String[] field : FIELDS) {
            if (course.has(field[0])) o.add(field[1], course.get(field[0]));
        }
        return o;
    }
}
