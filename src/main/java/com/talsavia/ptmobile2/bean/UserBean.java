/*
 * Holds account and payment data parsed from JSON with Gson. LoginResult, AvatarsResult and
 * WalletInfoResult extend CommonResult, so each also carries code and message. The LoginResult,
 * CommonResult and AvatarsResult parsers swallow any exception and return null, while
 * WalletInfoResult and CoinOrder let parse errors propagate. User copies its fields from a
 * LoginResult, and CoinOrder turns its own fields into a key=value parameter string.
 */
package com.talsavia.ptmobile2.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBean {

    public static class User {


        public String id;
        public String token;
        /**
         * These "" defaults survive only with the three-argument constructor. The LoginResult
         * constructor overwrites them with whatever the result holds, including null.
         */
        public String phone = "";
        public String nickname = "";
        public String avatar_url = "";
        public String qq = "";
        public String wx = "";
        public String wb = "";
        public long userid = 0;

        public String bbsLoginJs="";

        /**
         * result must be non-null. openid becomes id, and only nickname is reset to "" if it
         * arrived as null.
         */
        public User(LoginResult result) {

            id = result.openid;
            token  = result.token;
            phone = result.phone;
            nickname = result.nickname;
            avatar_url = result.avatar_url;
            qq = result.qq;
            wx = result.wx;
            wb = result.wb;
            userid = result.userid;
            bbsLoginJs = result.bbsLoginJs;

            if(nickname==null) nickname = "";
        }

        public User(String id, String token , String phone) {
            this.id = id;
            this.token = token;
            this.phone = phone;
        }



    }

    public static class LoginResult extends CommonResult {

        /**
         * Returns null when Gson throws on malformed JSON, and also for null or empty input, so
         * callers must check for null.
         */
        public static LoginResult objectFromData(String str) {
            LoginResult result = null;
            try {
                result = new Gson().fromJson(str, LoginResult.class);
            } catch (Exception ex) {

            }
            return result;
        }

        public String openid;

        public String udid;


        public String token;

        @SerializedName(value = "access_token")
        public String accessToken;


        public String phone;
        public String nickname;
        public String avatar_url;
        public String qq;
        public String wx;
        public String wb;
        public long userid;

        @SerializedName(value="bbs_login_js")
        public String bbsLoginJs;

        public boolean authenticated;
    }

    public static class CommonResult{


        public int code;
        public String message;

        public static CommonResult objectFromData(String str) {
            CommonResult result = null;
            try {
                result = new Gson().fromJson(str, CommonResult.class);
            } catch (Exception ex) {

            }
            return result;
        }
    }

    public static class AvatarsResult extends CommonResult{

        public List<String> avatars;

        public static AvatarsResult objectFromData(String str) {
            AvatarsResult result = null;
            try {
                result = new Gson().fromJson(str, AvatarsResult.class);
            } catch (Exception ex) {

            }
            return result;
        }
    }

    public static class WalletInfoResult extends CommonResult{

        public static WalletInfoResult objectFromData(String str) {

            // Unlike the parsers above, this lets malformed JSON throw to the caller.
            return new Gson().fromJson(str, WalletInfoResult.class);

        }

        public long amount;

    }

    public static class CoinOrder {
        // Builds the parameter string in alphabetical key order, used for signing
        public static String getCoinOrderSign(CoinOrder coinOrder) {
            // For example, amount=100, coin_amount=0 and count=1 give a string starting
            // "amount=100&coin_amount=0&count=1&". Null strings appear as the text "null", and
            // sign_type and sign are left out.
            String sign = "";
            sign += "amount=" + coinOrder.amount;
            sign += "&coin_amount=" + coinOrder.coin_amount;
            sign += "&count=" + coinOrder.count;
            sign += "&create_time=" + coinOrder.create_time;
            sign += "&currency=" + coinOrder.currency;
            sign += "&extra=" + coinOrder.extra;
            sign += "&order=" + coinOrder.order;
            sign += "&product_name=" + coinOrder.product_name;
            sign += "&wallet_amount=" + coinOrder.wallet_amount;
            return sign;
        }

        public static CoinOrder objectFromData(String str) {

            return new Gson().fromJson(str, CoinOrder.class);

        }


        public int amount;
        public int coin_amount;
        public int wallet_amount;

        public String create_time;
        public String currency;
        public String order;
        public int count;
        public String product_name;
        public String sign_type;
        public String sign;

        public String extra;
    }

    /**
     * Plain holder with no parser of its own.
     */
    public static class OrderExtra {

        public String payinfo;
        public String kind;

    }




}
