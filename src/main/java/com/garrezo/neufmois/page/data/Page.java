/*
 * Describes a content page read by Gson: its type, title, content and a list of blocs. Each bloc
 * holds text, an image URL and a person's first name and profession. Unlike News, the getters here
 * return fields unchanged, so any missing JSON key comes back as null.
 */
package com.garrezo.neufmois.page.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Page {

    /**
     * This concrete subclass keeps ArrayList<Page> in its declaration, so Gson can read a JSON
     * array of pages given only Page.List.class, with no TypeToken.
     */
    public static class List extends ArrayList<Page> {
    }

    /**
     * The lowercase JSON strings differ from the capitalized constant names, so Gson relies on
     * these annotations to match them.
     */
    public enum PageType {
        @SerializedName("midwife") Midwife,
        @SerializedName("expert") Expert,
        @SerializedName("about") About,
        @SerializedName("loyalty") Loyalty,
    }

    public static class PageBloc {
        @SerializedName("content")
        private String content;
        @SerializedName("firstname")
        private String firstname;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("profession")
        private String profession;
        @SerializedName("title")
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getProfession() {
            return profession;
        }
    }

    @SerializedName("blocs")
    private java.util.List<PageBloc> blocs;
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private PageType type;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public PageType getType() {
        return type;
    }

    public java.util.List<PageBloc> getBlocs() {
        return blocs;
    }
}
