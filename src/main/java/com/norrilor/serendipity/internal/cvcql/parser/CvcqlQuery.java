/*
 * Forms the root of a parsed CVCQL query and accepts the same fourteen JSON keys as
 * CvcqlCondition. The and, or and not combinators hold CvcqlCondition trees, and each remaining
 * field is one leaf criterion that stays null when absent from the JSON. Callers read the root
 * through its getters and descend into nested conditions through the combinator getters. toString
 * prints each part by relying on the nested objects' own toString.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.ListUtils;

/**
 * CVCQL: Query
 */
public class CvcqlQuery implements Serializable {

    private static final long serialVersionUID = 799526763622072875L;
    /**
     * Top-level list under the and key; its entries are CvcqlCondition nodes, so every level below
     * the root uses the condition type.
     */
    @SerializedName("and")
    public List<CvcqlCondition> cvcqlAndList;

    @SerializedName("or")
    public List<CvcqlCondition> cvcqlOrList;

    @SerializedName("not")
    public CvcqlCondition cvcqlNot;

    @SerializedName("has_visited")
    public CvcqlHasVisited hasVisited;

    @SerializedName("gender")
    public CvcqlGender gender;

    @SerializedName("periodic_pass_by")
    public CvcqlPassBy passBy;

    @SerializedName("belongs_to")
    public CvcqlBelongsTo belongsTo;

    @SerializedName("acorn_code")
    public CvcqlAcornCode acornCode;

    @SerializedName("lives_in")
    public CvcqlLivesIn livesIn;

    @SerializedName("time_spent_consuming")
    public CvcqlConsumption consumption;

    @SerializedName("subscription")
    public CvcqlSubscription subscription;

    @SerializedName("age")
    public CvcqlAge age;

    @SerializedName("peripheral_device_name")
    public CvcqlPeripheral peripheral;

    @SerializedName("preferred_language")
    public CvcqlPreferredLanguage preferredLanguage;

    @NonNull
    @Override
    public String toString() {
        // Each list prints as its comma-joined entries, or as the text null when ListUtils reports
        // it empty. The other fields go through string concatenation, which prints null for a
        // missing object and calls toString otherwise, so nested conditions print recursively.
        final String EMPTY = "null";
        final String COMMA = ",";
        return "CvcqlQuery{" +
                "cvcqlAndList=" + ((ListUtils.isNotEmpty(cvcqlAndList)) ? TextUtils.join(COMMA, cvcqlAndList) : EMPTY) +
                ", cvcqlOrList=" + ((ListUtils.isNotEmpty(cvcqlOrList)) ? TextUtils.join(COMMA, cvcqlOrList) : EMPTY) +
                ", cvcqlNot=" + cvcqlNot +
                ", hasVisited=" + hasVisited +
                ", gender=" + gender +
                ", passBy=" + passBy +
                ", belongsTo=" + belongsTo +
                ", acornCode=" + acornCode +
                ", livesIn=" + livesIn +
                ", consumption=" + consumption +
                ", subscription=" + subscription +
                ", peripheral=" + peripheral +
                ", preferredLanguage=" + preferredLanguage +
                ", age=" + age +
                '}';
    }

    public CvcqlAcornCode getAcornCode() {
        return acornCode;
    }

    public CvcqlAge getAge() {
        return age;
    }

    public CvcqlBelongsTo getBelongsTo() {
        return belongsTo;
    }

    public CvcqlConsumption getConsumption() {
        return consumption;
    }

    /**
     * Returns the parsed list when ListUtils.isNotEmpty accepts it, and otherwise a new empty
     * ArrayList; items added to that fallback are not stored back in the query.
     */
    public List<CvcqlCondition> getCvcqlAndList() {
        return (ListUtils.isNotEmpty(cvcqlAndList)) ? cvcqlAndList : new ArrayList<CvcqlCondition>();
    }

    public CvcqlCondition getCvcqlNot() {
        return cvcqlNot;
    }

    /**
     * Uses the same fallback rule as getCvcqlAndList, applied to the or list.
     */
    public List<CvcqlCondition> getCvcqlOrList() {
        return (ListUtils.isNotEmpty(cvcqlOrList)) ? cvcqlOrList : new ArrayList<CvcqlCondition>();
    }

    public CvcqlGender getGender() {
        return gender;
    }

    public CvcqlHasVisited getHasVisited() {
        return hasVisited;
    }

    public CvcqlLivesIn getLivesIn() {
        return livesIn;
    }

    public CvcqlPassBy getPassBy() {
        return passBy;
    }

    public CvcqlPeripheral getPeripheral() {
        return peripheral;
    }

    public CvcqlPreferredLanguage getPreferredLanguage() {
        return preferredLanguage;
    }

    public CvcqlSubscription getSubscription() {
        return subscription;
    }
}
