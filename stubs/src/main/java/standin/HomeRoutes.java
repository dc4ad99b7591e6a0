/*
 * Part of the stand-in server (see StandInServer): the paths of the home screens: banners,
 * weather, news, expert teams, education presence, sub-institutions, training activities with
 * their sign-ups, and the wisdom-make workshops with theirs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer.Call;
import standin.StandInServer.Failure;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        s.on("Indexlication/advertising", call -> {
            JsonArray found = new JsonArray();
            for (JsonObject ad : where(s.section("advertising"), "type", call.param("type"))) found.add(pick(ad, "pic"));
            return found;
        });
        s.on("Indexlication/homeWeather", call -> {
            JsonObject user = call.user();
            String city = user.has("region") ? user.get("region").getAsString() : "";
            JsonObject weather = find(s.section("weather"), "region", city);
            if (weather == null) throw new Failure(1, "暂无当地天气");
            weather.addProperty("area", find(s.section("regions"), "id", city).get("title").getAsString());
            return weather;
        });
        s.on("Indexlication/newInformation", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement news : StandInServer.page(s.section("news"), 1, 3)) {
                JsonObject item = pick(news.getAsJsonObject(), "id", "title", "pic");
                item.add("content", news.getAsJsonObject().get("summary"));
                list.add(item);
            }
            return block(s, "news", list);
        });
        s.on("Indexlication/shopGood", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement goods : StandInServer.page(s.section("goods"), 1, 4)) {
                list.add(pick(goods.getAsJsonObject(), "id", "pic", "title", "new_price", "old_price"));
            }
            return block(s, "shop", list);
        });
        s.on("Indexlication/trainActivity", call -> block(s, "train", new JsonArray()));
        s.on("Indexlication/teamExperts", call -> block(s, "team", s.section("teams")));
        s.on("Indexlication/vacation", call -> {
            // the camp projects of the holiday tab; a tap opens that tab by its title
            JsonArray list = new JsonArray();
            for (JsonElement project : s.section("navigation")) {
                JsonObject item = pick(project.getAsJsonObject(), "id", "title");
                item.add("logo", project.getAsJsonObject().get("pic"));
                list.add(item);
            }
            return block(s, "vacation", list);
        });
        s.on("Indexlication/wit", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement workshop : s.section("wisdom")) {
                JsonObject item = pick(workshop.getAsJsonObject(), "id");
                item.add("title", workshop.getAsJsonObject().get("name"));
                item.add("logo", workshop.getAsJsonObject().get("pic"));
                list.add(item);
            }
            return block(s, "wit", list);
        });
        s.on("Indexlication/teamExpertsList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject expert : where(s.section("experts"), "team", call.param("type"))) {
                JsonObject item = pick(expert, "nickname", "mavin", "field", "pic", "intro");
                item.add("uid", expert.get("id"));
                item.addProperty("content", s.page("expert" + expert.get("id").getAsString(),
                        expert.get("nickname").getAsString(), expert.get("intro").getAsString()));
                list.add(item);
            }
            return StandInServer.page(list, call.intParam("page", 1), 10);
        });
        s.on("Indexlication/teamExpertNav", call -> {
            JsonObject expert = find(s.section("experts"), "id", call.param("uid"));
            if (expert == null) throw new Failure(1, "专家不存在");
            // type 2 the expert's coursewares, 3 the recorded courses (the courses' categories 3 and 1)
            String category = "2".equals(call.param("type")) ? "3" : "1";
            JsonArray list = new JsonArray();
            for (JsonObject course : where(s.section("courses"), "author", expert.get("nickname").getAsString())) {
                if (category.equals(course.get("category").getAsString())) {
                    list.add(pick(course, "pic", "title", "numbers", "classhour", "moneys"));
                }
            }
            JsonObject data = pick(expert, "nickname", "field");
            data.addProperty("types", call.param("type"));
            data.addProperty("content", expert.get("intro").getAsString());
            data.add("list", list);
            return data;
        });
        s.on("Indexlication/teamInformation", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject news : where(s.section("news"), "expert", call.need("uid", "请选择专家"))) list.add(newsItem(s, news));
            return list;
        });
        s.on("Indexlication/expertSettled", call -> AccountRoutes.protocol(s, "settled", "专家入驻协议",
                "专家入驻需提交真实的身份与资历信息，经平台审核通过后开通专家主页。"));
        s.on("Indexlication/informationList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement news : StandInServer.page(s.section("news"), call.intParam("page", 1), 3)) {
                JsonObject item = pick(news.getAsJsonObject(), "id", "title", "pic", "create_time", "click", "is_new");
                item.add("content", news.getAsJsonObject().get("summary"));
                list.add(item);
            }
            return list;
        });
        s.on("Indexlication/informationVal", call -> {
            JsonObject news = find(s.section("news"), "id", call.param("id"));
            if (news == null) throw new Failure(1, "资讯不存在");
            return newsItem(s, news);
        });
        s.on("Indexlication/eduelegantVal", call -> s.section("presence_types"));
        s.on("Indexlication/enterPrise", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject presence : where(s.section("presences"), "type", call.param("type"))) list.add(pick(presence, "id", "pic", "title"));
            return list;
        });
        s.on("Indexlication/enterPriseVal", call -> {
            JsonObject presence = find(s.section("presences"), "id", call.param("id"));
            if (presence == null) throw new Failure(1, "内容不存在");
            JsonObject data = pick(presence, "pic");
            // this screen loads the address as it is, so it comes with its scheme
            data.addProperty("content", "http://" + s.page("presence" + presence.get("id").getAsString(),
                    presence.get("title").getAsString(), presence.get("body").getAsString()));
            JsonArray news = new JsonArray();
            for (JsonElement id : presence.getAsJsonArray("news")) news.add(newsItem(s, find(s.section("news"), "id", id.getAsString())));
            data.add("news", news);
            return data;
        });
        s.on("Indexlication/subMechanism", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject org : where(s.section("organizations"), "province", call.param("saveid"))) {
                if (!AccountRoutes.matches(org, "city", call.param("districtid"))) continue;
                JsonObject item = pick(org, "id", "name", "pic", "create_time");
                item.add("content", org.get("summary"));
                item.add("create_editor", org.get("editor"));
                list.add(item);
            }
            return StandInServer.page(list, call.intParam("page", 1), 4);
        });
        s.on("Indexlication/subMechanismVal", call -> {
            JsonObject org = find(s.section("organizations"), "id", call.param("id"));
            if (org == null) throw new Failure(1, "机构不存在");
            JsonArray activities = new JsonArray();
            for (JsonElement id : org.getAsJsonArray("activities")) {
                activities.add(activityItem(null, s, find(s.section("activities"), "id", id.getAsString()), "activity"));
            }
            return details(s, org, "org", activities);
        });
        s.on("TrainingActivity/activityList", call -> {
            // by page for the list of all, or every activity of a province (or with the keyword in its title)
            String keyword = call.param("keyword");
            JsonArray list = new JsonArray();
            for (JsonElement activity : s.section("activities")) {
                JsonObject o = activity.getAsJsonObject();
                if (keyword.equals(o.get("province").getAsString()) || o.get("title").getAsString().contains(keyword)) {
                    list.add(activityItem(null, s, o, "activity"));
                }
            }
            return keyword.isEmpty() ? StandInServer.page(list, call.intParam("page", 1), 4) : list;
        });
        s.on("TrainingActivity/activityDetail", call -> detail(s, call, "activities", call.param("activityid"), "activity"));
        s.on("TrainingActivity/activitySignUp", call -> signUp(s, call, "activities", "activity"));
        s.on("WisdomMake/wmProvinceList", call -> AccountRoutes.children(s.section("regions"), "parent", "0"));
        s.on("WisdomMake/wmCityList", call -> AccountRoutes.children(s.section("regions"), "parent", call.need("province_id", "请选择省份")));
        s.on("WisdomMake/wmCountyList", call -> AccountRoutes.children(s.section("regions"), "parent", call.need("city_id", "请选择城市")));
        s.on("WisdomMake/WisdomMakeList", call -> {
            JsonObject data = new JsonObject();
            data.add("introduction", s.catalogue.get("wisdom_intro"));
            return data;
        });
        s.on("WisdomMake/mechanismList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement workshop : s.section("wisdom")) {
                JsonObject o = workshop.getAsJsonObject();
                if (AccountRoutes.matches(o, "province", call.param("province_id")) && AccountRoutes.matches(o, "city", call.param("city_id"))
                        && AccountRoutes.matches(o, "county", call.param("county_id"))) {
                    JsonObject item = pick(o, "id", "name", "pic", "is_new");
                    item.add("content", o.get("summary"));
                    list.add(item);
                }
            }
            return StandInServer.page(list, call.intParam("page", 1), 10);
        });
        s.on("WisdomMake/WisdomMakeDetail", call -> {
            // a workshop, or one of the workshops' activities
            JsonObject workshop = find(s.section("wisdom"), "id", call.param("id"));
            if (workshop == null) return detail(s, call, "wisdom_activities", call.param("id"), "wisdom");
            JsonObject data = pick(workshop, "id", "pic", "create_time", "is_new");
            data.add("title", workshop.get("name"));
            data.addProperty("content", s.page("wisdom" + workshop.get("id").getAsString(),
                    workshop.get("name").getAsString(), workshop.get("body").getAsString()));
            return data;
        });
        s.on("WisdomMake/WisdomMakeValList", call -> {
            JsonObject workshop = find(s.section("wisdom"), "id", call.param("vacationid"));
            if (workshop == null) throw new Failure(1, "工坊不存在");
            JsonArray activities = new JsonArray();
            for (JsonObject activity : where(s.section("wisdom_activities"), "mechanism", workshop.get("id").getAsString())) {
                activities.add(activityItem(null, s, activity, "wisdom"));
            }
            return details(s, workshop, "wisdom", activities);
        });
        s.on("WisdomMake/enlist", call -> signUp(s, call, "wisdom_activities", "wisdom"));
    }

    /** A home block: the header picture named in home_pics and its entries. */
    private static JsonObject block(StandInServer s, String name, JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("pic", s.catalogue.getAsJsonObject("home_pics").get(name));
        data.add("list", list);
        return data;
    }

    /** A news item with the address of its page as content. */
    private static JsonObject newsItem(StandInServer s, JsonObject news) {
        JsonObject item = pick(news, "id", "title", "pic", "create_time", "click", "is_new");
        item.addProperty("content", s.page("news" + news.get("id").getAsString(), news.get("title").getAsString(),
                news.get("body").getAsString()));
        return item;
    }

    /** A sub-institution or workshop with its activities; these screens load the address as it is. */
    private static JsonObject details(StandInServer s, JsonObject place, String kind, JsonArray activities) {
        JsonObject vacation = pick(place, "pic", "create_time", "author");
        vacation.add("title", place.get("name"));
        vacation.addProperty("content", "http://" + s.page(kind + place.get("id").getAsString(),
                place.get("name").getAsString(), place.get("body").getAsString()));
        vacation.add("thumbs_up_num", place.get("thumbs"));
        vacation.add("share_num", place.get("shares"));
        vacation.add("region", place.get("address"));
        JsonObject data = new JsonObject();
        data.add("vacation", vacation);
        data.add("activity_list", activities);
        return data;
    }

    /**
     * An activity as the list and detail beans read it: content is the address of its page,
     * enrolment counts the sign-ups, status is "2" when the user signed up, "3" when sign-up has
     * closed and "1" otherwise.
     */
    private static JsonObject activityItem(JsonObject user, StandInServer s, JsonObject activity, String kind) {
        String id = activity.get("id").getAsString();
        JsonObject item = pick(activity, "id", "title", "pic", "create_time", "click", "is_new", "hstime", "hetime", "betime");
        item.addProperty("content", s.page(kind + id, activity.get("title").getAsString(), activity.get("body").getAsString()));
        int signed = 0;
        for (JsonObject other : s.users.values()) {
            if (signedUp(other, kind, id)) signed++;
        }
        item.addProperty("enrolment", String.valueOf(activity.get("enrolment").getAsInt() + signed));
        item.addProperty("status", user != null && signedUp(user, kind, id) ? "2" : closed(activity) ? "3" : "1");
        return item;
    }

    private static JsonObject detail(StandInServer s, Call call, String section, String id, String kind) throws Failure {
        JsonObject activity = find(s.section(section), "id", id);
        if (activity == null) throw new Failure(1, "活动不存在");
        return activityItem(call.param("token").isEmpty() ? null : call.user(), s, activity, kind);
    }

    /** Stores the sign-up form among the user's sign-ups ("signups"), once per activity. */
    private static Object signUp(StandInServer s, Call call, String section, String kind) throws Failure {
        JsonObject user = call.user();
        JsonObject activity = find(s.section(section), "id", call.param("aid"));
        if (activity == null) throw new Failure(1, "活动不存在");
        if (closed(activity)) throw new Failure(1, "报名已截止");
        if (signedUp(user, kind, call.param("aid"))) throw new Failure(1, "您已报名该活动");
        JsonObject signup = new JsonObject();
        signup.addProperty("kind", kind);
        signup.addProperty("aid", call.param("aid"));
        signup.addProperty("name", call.need("name", "请完整用户信息"));
        signup.addProperty("mobile", call.need("mobile", "请完整用户信息"));
        signup.addProperty("email", call.need("email", "请检查邮箱格式"));
        signup.addProperty("address", call.need("address", "请输入地址"));
        signup.addProperty("is_invoice", call.param("is_invoice"));
        if ("1".equals(call.param("is_invoice"))) {
            for (String field : new String[]{"invoice_name", "invoice_nsnum", "invoice_subject", "invoice_obank", "invoice_aphone",
                    "invoice_kpnum", "invoice_price", "invoice_total"}) {
                signup.addProperty(field, call.need(field, "请完整发票信息"));
            }
        }
        signup.addProperty("content", call.param("content"));
        StandInServer.owned(user, "signups").add(signup);
        return null;
    }

    private static boolean signedUp(JsonObject user, String kind, String id) {
        if (!user.has("signups")) return false;
        for (JsonElement signup : user.getAsJsonArray("signups")) {
            JsonObject o = signup.getAsJsonObject();
            if (kind.equals(o.get("kind").getAsString()) && id.equals(o.get("aid").getAsString())) return true;
        }
        return false;
    }

    /** Sign-up closes at the end of the day betime names. */
    private static boolean closed(JsonObject activity) {
        return activity.get("betime").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    /** A copy of the listed fields of the item. */
    private static JsonObject pick(JsonObject item, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) copy.add(field, item.get(field));
        return copy;
    }

    /** The items whose field equals the value (all of them for an empty value). */
    private static Iterable<JsonObject> where(JsonArray items, String field, String value) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement item : items) {
            if (AccountRoutes.matches(item.getAsJsonObject(), field, value)) found.add(item.getAsJsonObject());
        }
        return found;
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            JsonObject o = item.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }
}
