package com.talsavia.mobile.model;

/** Keys of an item in the sync mapping file, as ImageService.ItemFiller writes them. */
public class ItemSchema {

    public enum Field {
        Title("title"),
        ThumbUrl("thumburl"),
        SubType("subtype"),
        /**
         * The three update times are compared with the mapping's times to decide what is fetched
         * again.
         */
        TitleUpdate("titleUpdate"),
        ThumbUpdate("thumbUpdate"),
        MetaUpdate("metaUpdate");

        private String key;

        private Field(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
