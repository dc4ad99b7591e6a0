/*
 * Part of the stand-in server (see StandInServer): sign-in, registration with its pickers,
 * verification codes, passwords and log-out.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Failure;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        s.on("Login/login", call -> {
            JsonObject user = s.users.get(call.param("username"));
            if (user == null || !StandInServer.passwordMatches(user.get("password").getAsString(), call.param("password"))) {
                throw new Failure(1, "账号或密码错误");
            }
            if (user.has("disabled") && user.get("disabled").getAsBoolean()) throw new Failure(6, "账号已被禁用");
            JsonObject data = new JsonObject();
            data.addProperty("token", s.newToken(call.param("username")));
            return data;
        });
        s.on("Login/loginOut", call -> {
            call.user();
            s.tokens.remove(call.param("token"));
            return null;
        });
        s.on("Public/Verification", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            boolean known = s.users.containsKey(mobile);
            // type 1 asks for a code to register, any other type for a code to an existing account
            if ("1".equals(call.param("type")) && known) throw new Failure(1, "该手机号已注册");
            if (!"1".equals(call.param("type")) && !known) throw new Failure(1, "该手机号未注册");
            JsonObject data = new JsonObject();
            data.addProperty("verification", s.sendCode(mobile));
            return data;
        });
        s.on("Public/tokenGetVcode", call -> {
            s.sendCode(call.user().get("mobile").getAsString());
            return new JsonObject();
        });
        s.on("Register/identity", call -> s.section("identities"));
        s.on("Register/phase", call -> children(s.section("phases"), "identity", call.param("identityid")));
        s.on("Register/save", call -> children(s.section("regions"), "parent", "0"));
        s.on("Register/district", call -> children(s.section("regions"), "parent", call.param("saveid")));
        s.on("Register/county", call -> children(s.section("regions"), "parent", call.param("districtid")));
        s.on("Register/school", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement school : s.section("schools")) {
                JsonObject o = school.getAsJsonObject();
                if (matches(o, "county", call.param("countyid")) && matches(o, "city", call.param("districtid"))
                        && matches(o, "province", call.param("saveid"))
                        && o.get("title").getAsString().contains(call.param("schooltitle"))) {
                    found.add(o);
                }
            }
            return found;
        });
        s.on("Register/index", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            if (s.users.containsKey(mobile)) throw new Failure(1, "该手机号已注册");
            String password = call.need("password", "请输入密码");
            if (!password.equals(call.param("upassword"))) throw new Failure(1, "两次密码不一致");
            s.checkCode(mobile, call.param("mobilecodes"));
            JsonObject user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("password", StandInServer.md5(password));
            for (String field : new String[]{"name", "nickname", "email", "statu", "stage", "regions", "region", "quxian", "school", "school_id"}) {
                user.addProperty(field, call.param(field));
            }
            s.users.put(mobile, user);
            JsonObject data = new JsonObject();
            data.addProperty("token", s.newToken(mobile));
            return data;
        });
        s.on("Register/forget", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            JsonObject user = s.users.get(mobile);
            if (user == null) throw new Failure(1, "该手机号未注册");
            String password = call.need("password", "请输入新密码");
            if (!password.equals(call.param("upassword"))) throw new Failure(1, "两次密码不一致");
            s.checkCode(mobile, call.param("codes"));
            user.addProperty("password", StandInServer.md5(password));
            return null;
        });
        s.on("setup/savePass", call -> {
            JsonObject user = call.user();
            String upassword = call.need("upassword", "请输入新密码");
            if (!upassword.equals(call.param("cpassword"))) throw new Failure(1, "两次密码不一致");
            s.checkCode(user.get("mobile").getAsString(), call.param("verify"));
            if ("2".equals(call.param("type"))) {
                // type 2 changes the login password and needs the current one
                if (!StandInServer.passwordMatches(user.get("password").getAsString(), call.param("password"))) throw new Failure(1, "原密码错误");
                user.addProperty("password", StandInServer.md5(upassword));
            } else {
                // any other type sets the pay password; a pay password already set must be given
                if (user.has("paypassword") && !StandInServer.passwordMatches(user.get("paypassword").getAsString(), call.param("password"))) {
                    throw new Failure(1, "原支付密码错误");
                }
                user.addProperty("paypassword", StandInServer.md5(upassword));
            }
            return null;
        });
        s.on("Indexlication/Instruction", call -> protocol(s, "instruction", "用户协议",
                "注册即表示同意本应用的用户协议。"));
    }

    /** A protocol page's address, shaped as ProtocolBean reads it. */
    static JsonObject protocol(StandInServer s, String name, String title, String body) {
        JsonObject data = new JsonObject();
        data.addProperty("url", s.page(name, title, body));
        return data;
    }

    /** The items whose field equals the value. */
    static JsonArray children(JsonArray items, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            if (matches(item.getAsJsonObject(), field, value)) found.add(item);
        }
        return found;
    }

    /** An empty value matches everything; otherwise the field must hold it. */
    static boolean matches(JsonObject item, String field, String value) {
        return value.isEmpty() || item.has(field) && value.equals(item.get(field).getAsString());
    }
}
