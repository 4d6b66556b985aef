/*
 * Survey answer holding a score, a comment and a category derived from them. The constructor sets
 * the category to NOT_DEFINED. Only setScore and setComment reclassify it, and each call reads two
 * limits from remote config again. setType(NPSTypeEnum) sets the category directly and skips
 * classification.
 */
package com.norvavik.amedigital.model;

import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.model.enums.NPSTypeEnum;

import kotlin.jvm.internal.Intrinsics;

public final class NPS {
    private String comment;
    private int score;
    private NPSTypeEnum type;

    public NPS(int score, String comment) {
        Intrinsics.checkParameterIsNotNull(comment, "comment");
        this.score = score;
        this.comment = comment;
        this.type = NPSTypeEnum.NOT_DEFINED;
    }

    // Classifies the score against the limits taken from remote config
    private final void setType() {
        String defractorLimitValue = FirebaseConfig.Companion.getInstance().getString("defractor_limit");
        Intrinsics.areEqual((Object) defractorLimitValue, "RemoteConfigUtils\n      \u2026E_CONFIG_DEFRACTOR_LIMIT)");
        // Integer.parseInt throws NumberFormatException if the remote value is not a decimal
        // integer, so the setter that triggered the call fails as well.
        int defractorLimit = Integer.parseInt(defractorLimitValue);
        String neutralLimitValue = FirebaseConfig.Companion.getInstance().getString("neutral_limit");
        Intrinsics.areEqual((Object) neutralLimitValue, "RemoteConfigUtils\n      \u2026OTE_CONFIG_NEUTRAL_LIMIT)");
        int neutralLimit = Integer.parseInt(neutralLimitValue);
        int i = this.score;
        NPSTypeEnum typeValue;
        // Each band includes its upper limit. With defractor_limit "6" and neutral_limit "8", a
        // score of 6 is a deflactor type, 7 and 8 give NEUTRAL, and 9 gives PROMOTERS.
        if (i <= defractorLimit) {
            // The comment only matters for low scores. An empty string counts as no comment, while
            // a comment of only spaces still counts as a comment.
            if (this.comment.length() == 0) {
                typeValue = NPSTypeEnum.DEFLACTOR_WITHOUT_COMMENTS;
            } else {
                typeValue = NPSTypeEnum.DEFLACTOR_WITH_COMMENTS;
            }
        } else if (i <= neutralLimit) {
            typeValue = NPSTypeEnum.NEUTRAL;
        } else {
            typeValue = NPSTypeEnum.PROMOTERS;
        }
        this.type = typeValue;
    }

    public final String getComment() {
        return this.comment;
    }

    public final int getScore() {
        return this.score;
    }

    public final NPSTypeEnum getType() {
        return this.type;
    }

    public final void setComment(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.comment = value;
        setType();
    }

    public final void setScore(int value) {
        this.score = value;
        setType();
    }

    public final void setType(NPSTypeEnum value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.type = value;
    }
}
