/*
 * Part of the stand-in server (see StandInServer): the paths of the my screens (profile and
 * avatar, school hours, help, notices, about, certificates, contributions and complaints).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer.Failure;

final class MyRoutes {
    /** Notices a page of Message/noticeList holds. */
    private static final int NOTICE_PAGE = 5;
    /** Gender labels (as personaldata answers them) by the code that saveperson receives. */
    private static final String[] SEXES = {"保密", "男", "女"};

    private MyRoutes() {
    }

    static void register(StandInServer s) {
        JsonArray contributions = new JsonArray();
        JsonArray reports = new JsonArray();
        s.on("PersonalCenter/personaldata", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            for (String field : new String[]{"pic", "content", "nickname", "name", "sex", "bir", "email", "mobile", "school", "address", "number"}) {
                data.addProperty(field, user.has(field) ? user.get(field).getAsString() : "");
            }
            if (data.get("sex").getAsString().isEmpty()) data.addProperty("sex", SEXES[0]);
            return data;
        });
        // sent as a form, or as a multipart body whose "pic" part is the new avatar
        s.on("PersonalCenter/saveperson", call -> {
            JsonObject user = call.user();
            for (String field : new String[]{"content", "nickname", "name"}) {
                user.addProperty(field, call.param(field));
            }
            int sex = call.intParam("sex", -1);
            if (sex >= 0 && sex < SEXES.length) user.addProperty("sex", SEXES[sex]);
            // bir is in seconds; 0 is what the app sends for an empty or unreadable date
            long bir = call.param("bir").matches("-?\\d+") ? Long.parseLong(call.param("bir")) : 0;
            user.addProperty("bir", bir != 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(bir * 1000)) : "");
            if (call.files.containsKey("pic")) user.addProperty("pic", "/uploads/" + call.param("pic"));
            return null;
        });
        s.on("PersonalCenter/headPortrait", call -> {
            call.user().addProperty("pic", call.need("picid", "请选择头像"));
            return null;
        });
        s.on("PersonalCenter/mySchoolHours", call -> {
            String mobile = call.user().get("mobile").getAsString();
            JsonObject hours = find(s.section("school_hours"), "mobile", mobile);
            JsonObject data = new JsonObject();
            data.addProperty("url", s.page("hours" + mobile, "我的学时",
                    "累计学时：" + (hours == null ? "0" : hours.get("hours").getAsString()) + " 小时"));
            return data;
        });
        s.on("PersonalCenter/quiz", call -> s.section("quiz"));
        s.on("PersonalCenter/submission", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("download", "http://" + s.page("template", "标准稿件模板", "稿件包括标题、作者、单位和正文。"));
            data.addProperty("explain", "http://" + s.page("contribute", "投稿须知", "稿件须为原创，审核后通知投稿人。"));
            return data;
        });
        s.on("PersonalCenter/contribution", call -> {
            JsonObject entry = new JsonObject();
            String[][] fields = {{"name", "姓名不能为空"}, {"mobile", "手机号不能为空"}, {"email", "邮箱不能为空"},
                    {"numbers", "证件编号不能为空"}, {"saveid", "省不能为空"}, {"districtid", "市不能为空"},
                    {"countyid", "区不能为空"}, {"company", "单位名称不能为空"}, {"file", "上传文件不能为空"}};
            for (String[] field : fields) {
                entry.addProperty(field[0], call.need(field[0], field[1]));
            }
            contributions.add(entry);
            return null;
        });
        s.on("PersonalCenter/report", call -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("content", call.need("content", "请输入投诉内容"));
            for (String field : new String[]{"email", "photo", "name", "reportype", "typecatalog"}) {
                entry.addProperty(field, call.param(field));
            }
            reports.add(entry);
            return null;
        });
        s.on("Message/noticeList", call -> {
            call.user();
            JsonArray notices = StandInServer.page(s.section("notices"), call.intParam("page", 1), NOTICE_PAGE);
            for (JsonElement e : notices) {
                JsonObject notice = e.getAsJsonObject();
                notice.addProperty("link", "http://" + s.page("notice" + notice.get("id").getAsString(),
                        notice.get("title").getAsString(), notice.get("content").getAsString()));
            }
            return notices;
        });
        s.on("About/index", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", s.page("about", "关于我们", "在线教育、研学营、培训活动与教育商城。"));
            return data;
        });
        s.on("CustomerService/telephone", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("telephone", "400-800-1234");
            return data;
        });
        s.on("Certificate/certificateList", call -> {
            String mobile = call.user().get("mobile").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.section("certificates")) {
                if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) list.add(picOf(e.getAsJsonObject()));
            }
            return list;
        });
        s.on("Certificate/certificateFind", call -> {
            call.user();
            JsonObject found = find(s.section("certificates"), "number", call.need("code", "证书编码不能为空"));
            if (found == null) throw new Failure(1, "未找到证书");
            return picOf(found);
        });
    }

    private static JsonObject picOf(JsonObject certificate) {
        JsonObject data = new JsonObject();
        data.add("pic", certificate.get("pic"));
        return data;
    }

    /** The first item whose field holds the value, or null. */
    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            JsonObject o = item.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }
}
