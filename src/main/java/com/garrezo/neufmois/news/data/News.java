/*
 * Holds one daily news item as Gson maps it from JSON keys such as "title" and "category". It also
 * carries two flags, isTomorrow and isEmpty, that buildFakeNews sets to mark placeholder items.
 * Each String getter turns a null field into an empty string, so callers need no null checks.
 * getCategory, getDay and getExperienceId return the stored value as is. Category maps JSON slugs
 * to enum constants and to menu title string resources.
 */
package com.garrezo.neufmois.news.data;

import androidx.annotation.StringRes;

import com.garrezo.neufmois.R;
import com.google.gson.annotations.SerializedName;

public class News {
    /**
     * Set to true by buildFakeNews when isTodaySpecial is false, marking the item as a placeholder
     * for the next day.
     */
    public boolean isTomorrow() {
        return this.isTomorrow;
    }

    /**
     * Set to true by buildFakeNews when isTodaySpecial is true; that factory never sets both flags
     * on the same item.
     */
    public boolean isEmpty() {
        return this.isEmpty;
    }

    /**
     * Gson matches each constant's SerializedName slug against the JSON category value. NONE and
     * ALL carry no annotation, so they match only their own constant names.
     */
    public enum Category {
        NONE,
        ALL,
        @SerializedName("ma-grossesse") PREGNANCY,
        @SerializedName("mon-bebe") BABY,
        @SerializedName("lui-et-moi") US,
        @SerializedName("mes-exercices") EXERCISES,
        @SerializedName("mes-experiences") EXPERIENCES,
        @SerializedName("preparer-sa-venue") PREPARATION,
        @SerializedName("une-question") QUESTION,
        @SerializedName("mon-film") FILM,
        @SerializedName("bebe-est-ne") POST_BIRTH,
        @SerializedName("allaitement") FEEDING,
        @SerializedName("retour-maison") BACK_HOME,
        @SerializedName("retour-travail") BACK_WORK,
        @SerializedName("troubles-bebe") ILL,
        @SerializedName("bien-etre") WELFARE,
        @SerializedName("eveil") AWAKENING,
        @SerializedName("diversification-alimentaire") DIVERSIFICATION;

        /**
         * Returns the menu title string resource for the category. NONE and ALL have no case and
         * fall through to 0, which is not a valid resource id, so the result must be checked
         * before it is passed to getString.
         */
        public @StringRes int titleRes() {
            switch (this) {
                case PREGNANCY:
                    return R.string.menu_my_pregnancy;
                case BABY:
                    return R.string.menu_my_baby;
                case US:
                    return R.string.menu_baby_and_me;
                case EXERCISES:
                    return R.string.menu_my_exercises;
                case EXPERIENCES:
                    return R.string.menu_my_experiences;
                case PREPARATION:
                    return R.string.menu_babys_arrival;
                case QUESTION:
                    return R.string.menu_my_question;
                case FILM:
                    return R.string.menu_my_film;
                case POST_BIRTH:
                    return R.string.menu_baby_is_born;
                case FEEDING:
                    return R.string.menu_feeding;
                case BACK_HOME:
                    return R.string.menu_come_back_home;
                case BACK_WORK:
                    return R.string.menu_come_back_work;
                case ILL:
                    return R.string.menu_baby_troubles;
                case WELFARE:
                    return R.string.menu_mother_welfare;
                case AWAKENING:
                    return R.string.menu_baby_awakening;
                case DIVERSIFICATION:
                    return R.string.menu_food_diversification;
            }

            return 0;
        }
    }

    @SerializedName("button_name")
    private String buttonName;
    @SerializedName("button_url")
    private String buttonUrl;
    @SerializedName("category")
    private Category category;
    @SerializedName("content")
    private String content;
    @SerializedName("day")
    private int day;
    @SerializedName("experience")
    private int experienceId;
    @SerializedName("front_url")
    private String frontUrl;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("slug")
    private String slug;
    @SerializedName("source_name")
    private String sourceName;
    @SerializedName("source_url")
    private String sourceUrl;
    @SerializedName("title")
    private String title;

    /**
     * Neither flag has a SerializedName; within this class only buildFakeNews sets them.
     */
    private boolean isTomorrow;
    private boolean isEmpty;

    public String getButtonName() {
        // Each String getter here replaces null with an empty string, so a missing JSON key or a
        // placeholder from buildFakeNews yields "" instead of null.
        return buttonName == null ? "" : buttonName;
    }

    public String getButtonUrl() {
        return buttonUrl == null ? "" : buttonUrl;
    }

    /**
     * May return null: unlike the String getters there is no fallback, and a placeholder keeps
     * whatever category was passed in.
     */
    public Category getCategory() {
        return category;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getDay() {
        return day;
    }

    /**
     * Holds -1 for placeholders from buildFakeNews; a deserialized item without the "experience"
     * key keeps the int default of 0.
     */
    public int getExperienceId() {
        return experienceId;
    }

    public String getFrontUrl() {
        return frontUrl == null ? "" : frontUrl;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getSlug() {
        return slug == null ? "" : slug;
    }

    public String getSourceName() {
        return sourceName == null ? "" : sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl == null ? "" : sourceUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Builds a contentless placeholder for the given day. isTodaySpecial true sets isEmpty, false
     * sets isTomorrow, and experienceId -1 sets it apart from real items. For example,
     * buildFakeNews(12, BABY, false) gives day 12, category BABY, isTomorrow true and isEmpty
     * false, and every String getter returns an empty string.
     */
    public static News buildFakeNews(int day, Category category, boolean isTodaySpecial) {
        News news = new News();

        news.category = category;

        if (isTodaySpecial) {
            news.isEmpty = true;
        } else {
            news.isTomorrow = true;
        }

        news.day = day;
        news.experienceId = -1;

        return news;
    }
}
