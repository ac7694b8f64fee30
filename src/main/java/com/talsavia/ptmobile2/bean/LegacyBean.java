/*
 * Holds the data types for JSON responses and for locally stored catalogue records. Nested classes
 * with objectFromData build themselves from a JSON string through a new Gson instance, and
 * @SerializedName maps snake_case keys onto camelCase fields. The *Metadata classes instead parse
 * a '||'-separated record, either from a String or from raw bytes whose tail after the last
 * separator carries binary content ids, and return null when too few fields are present. Classes
 * with LiteOrm @PrimaryKey and @Mapping annotations are shaped for persistence as table rows, with
 * keys either generated on insert or supplied by the caller.
 */
package com.talsavia.ptmobile2.bean;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talsavia.ptmobile2.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class LegacyBean {

    /**
     * Column-name constant whose value equals the name of the id fields declared in the nested
     * classes.
     */
    public static final String COL_ID = "id";

    /**
     * Element kinds. The values 1 to 4 match MetadataType's METADATA_TYPE_ constants in the same
     * order: item, category, album, picture.
     */
    public static final int ELEMENT_TYPE_ITEM = 1;
    public static final int ELEMENT_TYPE_CATEGORY = 2;
    public static final int ELEMENT_TYPE_ALBUM = 3;
    public static final int ELEMENT_TYPE_PICTURE = 4;

    public static class UpgradeInfo {

        public int version;
        public String versionname;
        public String summary;
        public long timestamp;
        public String sign;
        public String url;
        public long filesize;

        /**
         * Gson returns null for null or empty input and throws JsonSyntaxException on malformed
         * JSON. Nothing is caught here, and the same holds for every objectFromData in this class.
         */
        public static UpgradeInfo objectFromData(String str) {
            return new Gson().fromJson(str, UpgradeInfo.class);
        }
    }

    public static class Active {

        public String token;
        @SerializedName(value = "active_at")
        public String activeAt;

        public String domain;

        public static Active objectFromData(String str) {
            return new Gson().fromJson(str, Active.class);
        }
    }

    public static class Tools {

        /**
         * Filled from the section_tools key, and null when that key is absent.
         */
        @SerializedName(value = "section_tools")
        public List<Integer> sectionIds;

        public static Tools objectFromData(String str) {
            return new Gson().fromJson(str, Tools.class);
        }
    }

    /**
     * Index payload with a cover, section-id lists for the rank and find-game areas, and full
     * section and topic lists. Rank and FindGame each wrap a single section id of the kind these
     * integer lists hold.
     */
    public static class Index {

        public Cover cover;
        @SerializedName(value = "find_game_bottom_sections")
        public ArrayList<Integer> findGameBottomSections;
        @SerializedName(value = "find_game_top_sections")
        public ArrayList<Integer> findGameTopSections;
        @SerializedName(value = "rank_sections")
        public ArrayList<Integer> ranks;
        public List<Sections> sections;
        public List<Topics> topics;

        /**
         * _id is generated by the ORM on insert, so the key never depends on sectionId.
         */
        public static class Rank {
            @PrimaryKey(AssignType.AUTO_INCREMENT)
            public int _id;
            public int sectionId;

            public Rank(int sectionId) {
                this.sectionId = sectionId;
            }
        }

        /**
         * Tags a section id with TYPE_TOP or TYPE_BOTTOM, mirroring the two find_game lists of
         * Index.
         */
        public static class FindGame {
            public static final int TYPE_TOP = 1;
            public static final int TYPE_BOTTOM = 2;
            public int id;
            public int type;
            public int sectionId;
            public FindGame(int type, int sectionId) {
                this.type = type;
                this.sectionId = sectionId;
            }
        }

        public static class Sections {
            public int id;
            @Mapping(Relation.OneToMany)
            public ArrayList<Topic> topics;
            @Mapping(Relation.OneToMany)
            public ArrayList<Post> posts;
            @Mapping(Relation.OneToMany)
            public ArrayList<Recommend> recommends;

            public String slug;
            public String title;
            public String iconlight;
            public String icondark;
            public ArrayList<Integer> iids;
            public int template;

            public static Sections objectFromData(String str) {
                return new Gson().fromJson(str, Sections.class);
            }

            /**
             * Child rows carry both an ORM-generated _id key and the server id, so the same server
             * id can be stored under more than one section.
             */
            public static class Topic {
                @PrimaryKey(AssignType.AUTO_INCREMENT)
                public int _id;
                public int id;
                public String name;
                public String icon;
            }

            public static class Post {
                @PrimaryKey(AssignType.AUTO_INCREMENT)
                public int _id;
                public int id;
                public String words;
            }

            public static class Recommend {
                @PrimaryKey(AssignType.AUTO_INCREMENT)
                public int _id;
                public int id;
                public String poster;
                public String title;
                public String words;
                public String words2;
            }
        }

        /**
         * Topics has only a three-argument constructor, so Gson builds instances in objectFromData
         * without calling it. _id stays 0 until the ORM assigns one on insert.
         */
        public static class Topics {

            public static Index.Topics objectFromData(String str) {
                return new Gson().fromJson(str, Topics.class);
            }
            @PrimaryKey(AssignType.AUTO_INCREMENT)
            public int _id;

            public String poster;
            public int id;
            public String title;

            public Topics(String poster, int id, String title){
                this.poster = poster;
                this.id = id;
                this.title = title;
            }
        }

        /**
         * type holds one of the TYPE_ constants. 0 (TYPE_STATIC) is also the value left when the
         * JSON omits type.
         */
        public static class Cover {
            public static final int TYPE_STATIC = 0;
            public static final int TYPE_PUTAO = 1;
            public static final int TYPE_XIAOMI = 2;
            public static final int TYPE_BAIDU = 3;
            public int type;
            public String poster;
            public int id;
            public String link;

            public static Cover objectFromData(String str) {
                return new Gson().fromJson(str, Cover.class);
            }
        }

        public static Index objectFromData(String str) {
            return new Gson().fromJson(str, Index.class);
        }

    }

    public static class Item {

        public String title;
        public String author;
        public String language;
        public String label;
        // notice and reminder maybe null while json parsing
        public String notice;
        public String reminder;
        public String text;
        public String source;


        @SerializedName(value = "download_count")
        public int downloadCount;
        public long timestamp;
        public int id;
        public int score;
        @SerializedName(value = "user_scores")
        public int[] userScores = new int[5];
        public int rc;
        @SerializedName(value = "screenshot1_mini_url")
        public String screenshot1MiniUrl;

        @SerializedName(value = "screenshot1_url")
        public String screenshot1Url;

        @SerializedName(value = "screenshot2_mini_url")
        public String screenshot2MiniUrl;

        @SerializedName(value = "screenshot2_url")
        public String screenshot2Url;

        @SerializedName(value = "screenshot3_mini_url")
        public String screenshot3MiniUrl;

        @SerializedName(value = "screenshot3_url")
        public String screenshot3Url;

        @SerializedName(value = "screenshot4_mini_url")
        public String screenshot4MiniUrl;

        @SerializedName(value = "screenshot4_url")
        public String screenshot4Url;

        @SerializedName(value = "thumb_url")
        public String thumbUrl;
        @SerializedName(value = "video_url")
        public String videoUrl;
        /**
         * A nested object with parallel mini and large URL lists, kept apart from the four
         * numbered screenshot field pairs.
         */
        @SerializedName(value = "portrait_screenshots")
        public PortraitScreenshots portraitScreenshots;

        public static class PortraitScreenshots {
            public List<String> mini;
            public List<String> large;

            public static PortraitScreenshots objectFromData(String str) {
                return new Gson().fromJson(str, PortraitScreenshots.class);
            }
        }

        public int[] relatives;

        /**
         * Each tag is itself a list of strings, so the JSON value is an array of arrays.
         */
        public List<List<String>> tags;
        public int modelset;
        public List<Apps> apps;
        public boolean manual;
        public int thumboffset;

        /**
         * filesizeS comes from the filesize_s key as text and is separate from the numeric
         * rawfilesize and filesize.
         */
        public static class Apps {
            public String title;
            @SerializedName(value = "filesize_s")
            public String filesizeS;
            public String code;
            public String filesign;
            @SerializedName(value = "app_id")
            public int appId;
            @SerializedName(value = "file_url")
            public String fileUrl;
            public long rawfilesize;
            public long filesize;
            public boolean ssl;
            @SerializedName(value = "sslfile_url")
            public String sslfileUrl;
            public String versionname;
            public int version;
            public long timestamp;
            public String vary;
            public int sdk;


            public static Apps objectFromData(String str) {
                return new Gson().fromJson(str, Apps.class);
            }
        }

        /**
         * Flags are read as ints, so a missing key reads as 0.
         */
        public int touch;
        public int gamepad;
        public int tv;
        public int mobile;
        public int player;
        public int am;
        public int customizable;

        public static Item objectFromData(String str) {
            return new Gson().fromJson(str, Item.class);
        }
    }

    public static class Search {

        public int total;
        public List<String> objects;

        public static Search objectFromData(String str) {
            return new Gson().fromJson(str, Search.class);
        }
    }

    public static class Hotword {
        public List<String> hotword;

        /**
         * Parses the JSON, then replaces each entry with its hotKeySub result inside the same List
         * object. For example, ["12:racing", "puzzle"] becomes ["racing", "puzzle"]. The JSON must
         * contain a hotword array, because result.hotword is dereferenced directly.
         */
        public static Hotword objectFromData(String str) {
            Hotword result = new Gson().fromJson(str, Hotword.class);
            List<String> strippedHotwords = new ArrayList<String>();
            for (int i = 0; i < result.hotword.size(); i++) {
                String s = hotKeySub(result.hotword.get(i));
                strippedHotwords.add(s);
            }
            result.hotword.clear();
            result.hotword.addAll(strippedHotwords);
            return result;
        }

        // Returns the part after the first ':' if present, otherwise the whole string
        public static String hotKeySub(String str) {
            // When a colon is present, indexOf + 1 is at most length, so the substring holds the
            // text after the first colon. "a:" yields an empty string and "a:b:c" yields "b:c". A
            // null str throws NullPointerException.
            if (!str.contains(":") || str.length() < str.indexOf(":") + 1) {
                return str;
            }
            return str.substring(str.indexOf(":") + 1, str.length());
        }

    }

    public static class HomeRecommend {

        public List<Contents> contents;

        public static HomeRecommend objectFromData(String str) {
            return new Gson().fromJson(str, HomeRecommend.class);
        }

        public static class Contents {

            public int style;
            public boolean disable_section_title;
            public boolean disable_more;
            public int section_id;

            public static Contents objectFromData(String str) {
                return new Gson().fromJson(str, Contents.class);
            }
        }
    }

    /**
     * type is a raw Class and metadata is untyped, so any cast of metadata to type is left to the
     * caller.
     */
    public static class Element {
        public Class type;
        public Object metadata;
        public Element(Class type, Object metadata) {
            this.type = type;
            this.metadata = metadata;
        }
    }


    public static class AlbumMetadata {
        @PrimaryKey(AssignType.BY_MYSELF)
        public int id;
        public String subType;
        public String instruction;
        public String background;
        public int templateId;
        public int[] contentIds;

        // Text fields are separated by "||"; the bytes after the last "||" hold the content ids
        public static AlbumMetadata createFrom(byte[] bytes) {
            // Scans backwards for the last "||" pair, and on exit i is the index of its second
            // '|'. For example, 10 bytes with '|' at 6 and 7 stop with i = 7.
            byte separator[] = {'|', '|'};
            int i = bytes.length - 1;
            while (i > 1 && (bytes[i - 1] != separator[0] || bytes[i] != separator[1])) {
                i--;
            }
            // i ends at 1 when no pair starts at index 1 or later, which includes a pair only at
            // bytes 0 and 1, and the record is rejected.
            if (i < 2) {
                return null;
            }
            // Copies everything after the separator. With length 10 and i = 7, 10 - 1 - 7 = 2
            // bytes are copied from index 8.
            byte[] contentIdBytes = new byte[bytes.length - 1 - i];
            System.arraycopy(bytes, i + 1, contentIdBytes, 0, bytes.length - 1 - i);
            // The whole buffer, binary tail included, is decoded with the platform default charset
            // and then split. The tail becomes the last element, so five text fields plus the tail
            // make the six required. String.split drops trailing empty strings, so an empty tail
            // leaves five elements and the method returns null.
            String string = new String(bytes);
            String[] array = string.split("\\|\\|");
            if (array.length < 6) {
                return null;
            }
            AlbumMetadata result = new AlbumMetadata();
            // parseInt throws NumberFormatException when the id or template field is not a decimal
            // integer.
            result.id = Integer.parseInt(array[0]);
            result.subType = array[1];
            result.instruction = array[2];
            result.background = array[3];
            result.templateId = Integer.parseInt(array[4]);
            // The content ids come only from the raw tail bytes, and the decoded array[5] is not
            // read.
            int[] c = FormatUtil.bytesToShortArray(contentIdBytes);
            result.contentIds = c;
            return result;
        }
    }

    public static class CategoryMetadata {
        @PrimaryKey(AssignType.BY_MYSELF)
        public int id;
        public String subType;
        public String instruction;
        public int[] contentIds;

        // Text fields are separated by "||"; the bytes after the last "||" hold the content ids
        public static CategoryMetadata createFrom(byte[] bytes) {
            // Uses the same backwards scan as AlbumMetadata.createFrom: i is left on the second
            // '|' of the last pair, and values below 2 are rejected.
            byte separator[] = {'|', '|'};
            int i = bytes.length - 1;
            while (i > 1 && (bytes[i - 1] != separator[0] || bytes[i] != separator[1])) {
                i--;
            }
            if (i < 2) {
                return null;
            }
            byte[] contentIdBytes = new byte[bytes.length - 1 - i];
            System.arraycopy(bytes, i + 1, contentIdBytes, 0, bytes.length - 1 - i);
            String string = new String(bytes);
            String[] array = string.split("\\|\\|");
            // Three text fields are required. An empty tail, dropped by split, still passes this
            // check and hands zero bytes to bytesToShortArray.
            if (array.length < 3) {
                return null;
            }
            CategoryMetadata result = new CategoryMetadata();
            result.id = Integer.parseInt(array[0]);
            result.subType = array[1];
            result.instruction = array[2];
            int[] c = FormatUtil.bytesToShortArray(contentIdBytes);
            result.contentIds = c;
            return result;
        }
    }

    /**
     * Parsed from 23 to 25 '||'-separated text fields. userScores and author are not set by
     * createFrom and keep their defaults.
     */
    public static class ItemMetadata {
        @PrimaryKey(AssignType.BY_MYSELF)
        public int id;
        public String subType;
        public int kind;
        public String[] tags;
        public long fileSize;
        public int playerCount;
        public int score;
        public String downloadUrl;
        public String md5;
        public boolean sdkSupport;
        public int gamepadSupport;
        public boolean remoteSupport;
        public boolean mouseSupport;
        public boolean mobileControlSupport;
        public String instruction;
        public long rawFileSize;
        public long timestamp;
        public String versionName;
        public int manual;
        public long versionCode;
        public String lang;
        public int touchSupport;
        public String slogan;
        public int[] userScores;
        public String author;
        /**
         * Column name equal to the name of the packageName field.
         */
        public static final String COLUMN_PACKAGE_NAME = "packageName";
        public String packageName;
        public String vary;

        public static ItemMetadata createFrom(String str) {
            // Indices 0 to 22 are required, and 23 (slogan) and 24 (touchSupport) are optional.
            // Because split drops trailing empty strings, a record that ends in empty fields can
            // fall below 23 elements and return null.
            String[] array = str.split("\\|\\|");
            if (array.length < 23) {
                return null;
            }

            ItemMetadata result = new ItemMetadata();

            result.id = Integer.parseInt(array[0]);
            result.subType = array[1];
            result.kind = Integer.parseInt(array[2]);
            // Tags are separated by single spaces, and an empty field yields a one-element array
            // holding an empty string.
            result.tags = array[3].split(" ");
            // fileSize, versionCode and rawFileSize treat an empty field as 0. The other numeric
            // fields throw NumberFormatException when empty.
            if (array[4].equals("")) {
                result.fileSize = 0;
            } else {
                result.fileSize = Long.parseLong(array[4]);
            }
            result.versionName = array[5];
            result.timestamp = Long.parseLong(array[6]);
            result.lang = array[7];
            result.score = Integer.parseInt(array[8]);
            result.packageName = array[9];

            result.vary = array[10];

            if (array[11].equals("")) {
                result.versionCode = 0;
            } else {
                result.versionCode = Long.parseLong(array[11]);
            }

            result.gamepadSupport = Integer.parseInt(array[12]);
            result.playerCount = Integer.parseInt(array[13]);
            // parseBoolean returns true only for "true" in any letter case, so "1" or an empty
            // field reads as false.
            result.sdkSupport = Boolean.parseBoolean(array[14]);

            result.remoteSupport = Boolean.parseBoolean(array[15]);
            result.mouseSupport = Boolean.parseBoolean(array[16]);
            result.mobileControlSupport = Boolean.parseBoolean(array[17]);
            result.downloadUrl = array[18];
            result.md5 = array[19];
            result.instruction = array[20];
            if (array[21].equals("")) {
                result.rawFileSize = 0;
            } else {
                result.rawFileSize = Long.parseLong(array[21]);
            }
            result.manual = Integer.parseInt(array[22]);
            if (array.length > 23) {
                result.slogan = array[23];
            }
            if (array.length > 24) {
                result.touchSupport = Integer.parseInt(array[24]);
            }
            return result;
        }
    }

    /**
     * Needs five '||'-separated fields in the order id, subType, instruction, image, url. Any
     * further fields are ignored.
     */
    public static class PictureMetadata {
        @PrimaryKey(AssignType.BY_MYSELF)
        public int id;
        public String subType;
        public String instruction;
        public String image;
        public String url;

        public static PictureMetadata createFrom(String str) {
            String[] array = str.split("\\|\\|");
            if (array.length < 5) {
                return null;
            }
            PictureMetadata result = new PictureMetadata();
            result.id = Integer.parseInt(array[0]);
            result.subType = array[1];
            result.instruction = array[2];
            result.image = array[3];
            result.url = array[4];
            return result;
        }
    }

    /**
     * A row keyed by a caller-supplied id, with its three long values all set together through the
     * constructor.
     */
    public static class Mapped {

        @PrimaryKey(AssignType.BY_MYSELF)
        public long id;
        public long latestTitle;
        public long latestThumb;
        public long latestMetadata;

        public Mapped(long id, long latestTitle, long latestThumb, long latestMetadata) {
            this.id = id;
            this.latestTitle = latestTitle;
            this.latestThumb = latestThumb;
            this.latestMetadata = latestMetadata;
        }

    }

    /**
     * Keyed by a caller-supplied id, and COL_ID names that key column. Titlex below follows the
     * same pattern.
     */
    public static class Thumbx{

        public static final String COL_ID="id";

        @PrimaryKey(AssignType.BY_MYSELF)
        public int id;
        public String url;

    }

    public static class Titlex{

        public static final String COL_ID="id";

        @PrimaryKey(AssignType.BY_MYSELF)
        public int id;
        public String title;

    }

    public static class MetadataType {
        @Ignore
        public static final int METADATA_TYPE_ITEM = 1;
        @Ignore
        public static final int METADATA_TYPE_CATEGORY = 2;
        @Ignore
        public static final int METADATA_TYPE_ALBUM = 3;
        @Ignore
        public static final int METADATA_TYPE_PICTURE = 4;
        public int type;
        public int id;
        public MetadataType(int id, int type) {
            this.id = id;
            this.type = type;
        }
    }


}
