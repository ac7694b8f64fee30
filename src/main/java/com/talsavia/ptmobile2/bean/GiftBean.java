/*
 * Data holders for gift responses, each filled from a JSON string by Gson through a static
 * objectFromData that builds a new Gson per call. The wrapper types declare their own error and
 * message fields rather than sharing a base class. They carry a single Gift, a list of Gifts, or a
 * list of GiftApp summaries, and GiftsWrapWithGame adds game details around its gift list. Gift
 * nests an App object that is parsed as part of the same JSON.
 */
package com.talsavia.ptmobile2.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftBean {

    /**
     * Most fields are matched to JSON keys by their exact Java names; only the four annotated
     * fields take differently spelled keys. Renaming an unannotated field, such as exchang_need,
     * therefore changes the key it reads, and that key then goes unfilled.
     */
    public static class Gift {

        public int id;
        public int item;
        public String title;
        public String code;
        public String state;
        public String notice;
        public String content;
        public String usage;
        public int total;
        public int left;
        public int condition;
        public App app;
        @SerializedName("install_needed")
        public int installNeeded;
        @SerializedName("valid_begin")
        public long validBegin;
        @SerializedName("valid_end")
        public long validEnd;
        @SerializedName("owned_at")
        public int ownedAt;
        public String thumb;
        public int supported;
        public int exchang_need;
        public String servername;

        public static Gift objectFromData(String str) {
            return new Gson().fromJson(str, Gift.class);
        }

        /**
         * Can be parsed on its own through objectFromData, or filled as the app member while a
         * Gift is parsed.
         */
        public static class App {
            public String code;
            public String versionname;
            public int version;

            public static App objectFromData(String str) {
                return new Gson().fromJson(str, App.class);
            }
        }
    }

    public static class GiftApp {
        public int game_id;
        public String iconUrl;
        public String title;
        public int total;
    }

    public static class GiftAppRepo {
        public int error;
        public String message;
        /**
         * Has no initializer, so it is null when the JSON lacks a gifts key; the same holds for
         * the lists in the other wrappers below.
         */
        public List<GiftApp> gifts;

        public static GiftAppRepo objectFromData(String str) {
            return new Gson().fromJson(str, GiftAppRepo.class);
        }
    }

    public static class GiftRepo {
        public int error;
        public String message;
        public List<Gift> gifts;

        public static GiftRepo objectFromData(String str) {
            return new Gson().fromJson(str, GiftRepo.class);
        }
    }

    public static class GiftsWrapWithGame {
        public String game_name;
        public int game_id;
        public String icon;
        public String introduction;
        public List<Gift> gifts;
        public String message;
        /**
         * A list of strings here, whereas Gift.code is a single String.
         */
        public List<String> code;
        public int error;

        public static GiftsWrapWithGame objectFromData(String str) {
            return new Gson().fromJson(str, GiftsWrapWithGame.class);
        }
    }

    public static class GiftDetail {
        public int error;
        public String message;
        public Gift gift;

        public static GiftDetail objectFromData(String str) {
            return new Gson().fromJson(str, GiftDetail.class);
        }
    }

    public static class GiftPick {
        public int error;
        public String message;
        public Gift gift;

        public static GiftPick objectFromData(String str) {
            return new Gson().fromJson(str, GiftPick.class);
        }
    }

    public static class GiftDelete {
        public int error;
        public String message;

        public static GiftDelete objectFromData(String str) {
            return new Gson().fromJson(str, GiftDelete.class);
        }
    }

    public static class OwnedGiftInfo {
        public int error;
        public String message;
        public List<Gift> gifts;

        public static OwnedGiftInfo objectFromData(String str) {
            return new Gson().fromJson(str, OwnedGiftInfo.class);
        }
    }
}
